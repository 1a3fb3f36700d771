/*
 * Collects static helpers: network and storage queries through the application context,
 * soft-keyboard and vibration calls, a blocking URL-to-file download, a UTF-8 byte counter, a
 * non-empty check and a percentage calculation. The methods keep no state between calls beyond the
 * class's static fields.
 */
package com.fenletor.android.mezzo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.helper.NetworkHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Locale;

public class Helper {

    /**
     * Returned by downloadFromUrl for any exception; it is distinct from the 1 and -1 results.
     */
    public static final int DOWNLOAD_ERROR_CODE = -101;
    public static String TAG = "Helper";

    public static long VIBRATE_SHORT = 100L;

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then yields null.
     */
    public static boolean isConnectedOrConnecting() {
        ConnectivityManager cm = NetworkHelper.getConnectivityManager();
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    public static String getFirmwareFilePath(String firmwareName) {
        File file = MezzoApplicationKt.getAppContext().getExternalFilesDir(null);
        // getExternalFilesDir yields null when shared storage is unavailable, and the caller then
        // gets null instead of a path.
        if (file == null) {
            return null;
        } else {
            return file.getAbsolutePath() + File.separator + firmwareName;
        }
    }

    public static String getVersion() {
        Context context = MezzoApplicationKt.getAppContext();
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersion", e);
        }
        if(pInfo == null) {
            return "unknown";
        } else {
            // For example, versionName 2.3 and versionCode 41 give V2.3-41. The English locale
            // keeps the digits ASCII whatever the device language.
            return String.format(Locale.ENGLISH, "V%s-%d", pInfo.versionName, pInfo.versionCode);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a new View gives the call an object to take a window token from,
        // so no null check is needed below.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }

        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Focus is requested first, so the view named in the implicit show request is the focused
        // one.
        view.requestFocus();
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void moveCursorToEnd(EditText editText) {
        if (editText != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public static void vibrate(Context context, long delayMs) {
        Vibrator vibrationEffect = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrationEffect.vibrate(delayMs);
    }

    public static int downloadFromUrl(String url, String filePath) {
        // Defaults force to false, so an existing file at the path is kept and 1 is returned.
        return downloadFromUrl(url, filePath, false);
    }

    /**
     * Downloading file from given url end storing to disk on given path.
     * If file already exist it won't downloaded (until check flag).
     * If file already exist returns value = 1.
     * With the "force"-param an existing file is downloaded again
     * unless its size equals the size reported by the server.
     * <p>
     * Returns the last read result (-1) after a completed download,
     * DOWNLOAD_ERROR_CODE if the download failed.
     */
    public static int downloadFromUrl(String url, String filePath, boolean force) {
        int count = -1;
        InputStream input = null;
        OutputStream output = null;

        File destFile = new File(filePath);
        // Measured before anything is written; File.length gives 0 for a missing file.
        long fileSizeBytes = destFile.length();

        // if "destPath" file already exist returns
        if (!force && destFile.exists()) {
            return 1;
        }

        try {
            URL urlResource = new URL(url);
            // Opens a separate connection just for the size. getContentLength gives -1 when the
            // server sends none, which never matches an existing file's length, so the file is
            // fetched again.
            int fileSizeServer = urlResource.openConnection().getContentLength();
            Log.d("tag", "downloadFromUrl(" + fileSizeServer + ") :" + url);
            if (force && destFile.exists() && fileSizeServer == fileSizeBytes) {
                Log.d("tag", "File already exist: " + filePath);
                return 1;
            }

            input = new BufferedInputStream(urlResource.openStream());

            // Output stream
            output = new FileOutputStream(filePath);

            byte data[] = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1, so count is -1 when the
            // loop ends.
            while ((count = input.read(data)) != -1) {
                // writing data to file
                output.write(data, 0, count);
            }

            return count;

        } catch (Exception e) {
            Log.e("tag", "Problem with download, url: " + url + " path: " + filePath, e);
            return DOWNLOAD_ERROR_CODE;

        } finally {
            // streams are closed however the download ended
            if (output != null) {
                // flushing output
                try {
                    // Flush and close share one try, separate from closing the input, so a failure
                    // here is logged and the input stream is still closed.
                    output.flush();
                    // closing streams
                    output.close();
                } catch (Exception e) {
                    Log.w("tag", "Closing streams error!", e);
                }
            }
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    Log.w("tag", "Closing streams error!", e);
                }
            }
        }
    }

    /**
     * Counts UTF-8 bytes per UTF-16 char: 1 up to 0x7F, 2 up to 0x7FF, 4 for a high surrogate
     * (with the following char skipped), else 3. For example, a, é, € and one emoji give 1+2+3+4 =
     * 10.
     */
    public static int calcUtf8Length(CharSequence s) {
        int count = 0;
        for (int i = 0, len = s.length(); i < len; i++) {
            char ch = s.charAt(i);
            if (ch <= 0x7F) {
                count++;
            } else if (ch <= 0x7FF) {
                count += 2;
            } else if (Character.isHighSurrogate(ch)) {
                count += 4;
                ++i;
            } else {
                count += 3;
            }
        }
        return count;
    }

    /**
     * Returns false on the first null or empty string and true when all are non-empty; a null
     * array or no arguments also give true.
     */
    public static boolean validateEmpty(String... values) {
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fractions round up. For example, 1 of 3 makes k 33.33 and gives 34, while 50 of 200 is
     * exactly 25 and stays 25. With maxValue 0, k is infinite, so a positive value gives 100 and
     * zero gives 0 via NaN.
     */
    public static int toPercent(long value, long maxValue) {
        float k = 100.0f / maxValue;
        float percents = value * k;

        if (percents == Math.round(percents)) {
            percents = (float)Math.floor(percents);
        } else {
            percents = (float)Math.ceil(percents);
        }

        // Caps the result at 100 for values above maxValue but sets no lower bound, so negative
        // values pass through.
        return Math.min(100, (int)percents);
    }
}
