/*
 * Provides static helpers for copying files through streams, reading display metrics and reading
 * the maximum heap size. Both copy overloads end up in fileFromStream, which reports success as a
 * boolean instead of throwing I/O errors.
 */
package com.fenletor.android.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SystemHelper {

    private static final String TAG = "SystemHelper";

    public static boolean copy(String srcPath, String dstPath) {
            return copy(new File(srcPath), new File(dstPath));
    }

    /**
     * Returns false without creating dst when src cannot be opened; otherwise it returns the
     * result of fileFromStream, which closes the stream opened here.
     */
    public static boolean copy(File src, File dst) {
        try {
            FileInputStream is = new FileInputStream(src);
            return fileFromStream(is, dst);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Copies in 1024-byte chunks until read returns a count of zero or less, and returns true only
     * when the loop and all its writes finish. Any exception while opening or writing is logged
     * and yields false, which can leave a partly written dst. The finally block closes the input
     * stream as well, so the caller's stream cannot be used afterwards, whatever the outcome.
     */
    public static boolean fileFromStream(InputStream is, File dst) {
        if (is == null || dst == null)
            throw new IllegalArgumentException("Copy failed: stream and dst must be not null");

        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            byte buffer[] = new byte[1024];
            int count;
            while ((count = is.read(buffer)) > 0)
                out.write(buffer, 0, count);
            return true;
        } catch (Exception e) {
            Log.d(TAG, "Error: copy failed dst: " + dst.getName());
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null)
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return false;
    }

    //------------------------------------------------------------------------------------------------------
    // Application Display Metrics
    //------------------------------------------------------------------------------------------------------
    public static float getDensity(Context context) {
        return getDisplayMetrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Converts with long division, so 536870912 bytes gives 512 and any remainder is dropped.
     */
    public static long getMaxMemory(){
        return  Runtime.getRuntime().maxMemory() / 1024L /1024L;
    }

}
