/*
 * Screen where a user describes and sends a crash report or a manual report; the presenter does
 * the sending. onCreate finds the views and fills the spinner with one label per ErrorType in
 * declaration order, so a spinner position doubles as an ErrorType ordinal. The presenter is built
 * from the launching intent's extras and drives the view through setManualMode, setNoteText and
 * collectCurrentData, and a yes tap calls onYes. Sending locks the form and shows a progress
 * dialog. The outcome replaces the panel with a status layout that offers close and, on failure,
 * retry. A layout listener switches between keyboard-open and keyboard-closed arrangements.
 */
package com.fenletor.android.activity.catch_activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;

import com.fenletor.android.reporter.ErrorType;
import com.fenletor.android.tools.KeyboardHelper;
import com.fenletor.android.view.ExtensionsKt;
import com.fenletor.croket.R;

import moxy.MvpAppCompatActivity;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

public class CatchActivity extends MvpAppCompatActivity implements CatchActivityView {
    /**
     * Extra keys read from the launching intent by buildPresenter and onClickYes.
     */
    public static final String KEY_REPORT_TEXT = "KEY_REPORT_TEXT";
    public static final String KEY_SEND_SCREENSHOT_WITH_LOG = "KEY_SEND_SCREENSHOT_WITH_LOG";
    public static final String TRACE_INFO_KEY = "TRACE_INFO_KEY";
    public static final String KEY_MANUAL = "KEY_MANUAL";
    public static final String KEY_SEND_REPORT_STRAIGHTLY = "KEY_SEND_REPORT_STRAIGHTLY";
    public static final String KEY_UI_CATEGORY_ID = "KEY_UI_CATEGORY_ID";


    /**
     * Extra key read by getExtraText; that text is added to the report body by the presenter.
     */
    private static final String RESULT_EXTRA_TEXT = "RESULT_EXTRA_TEXT";
    private final static String TAG = "[CCL] CatchActivity";

    private View yes;
    private View no;
    private TextView privacyText;
    private TextView titleText;
    private EditText note;
    private Spinner spinner;
    private ArrayAdapter spinnerAdapter;
    private View buttons;
    private ImageView logo;
    private LinearLayout panel;
    private View header;
    private View noteLayout;
    /**
     * Last keyboard state seen by the layout listener, so each open or closed arrangement is
     * applied once per change rather than on every layout pass.
     */
    private boolean isOpened = false;
    /**
     * Created lazily by showProgress and reused for every send attempt, including retries.
     */
    private ProgressDialog progressDialog;

    @InjectPresenter
    public CatchActivityPresenter presenter;

    /**
     * Called by the generated binder to create the presenter; without any extras it returns null.
     * Missing extras fall back to defaults: screenshot-with-log true, manual and send-straightly
     * false, category id 0. The screenshot path comes from the SCREEN_FLAG_KEY extra.
     */
    @ProvidePresenter
    public CatchActivityPresenter buildPresenter() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }
        return new CatchActivityPresenter(
                extras.getString("SCREEN_FLAG_KEY"),
                extras.getBoolean(KEY_SEND_SCREENSHOT_WITH_LOG, true),
                extras.getBoolean(KEY_MANUAL, false),
                extras.getBoolean(KEY_SEND_REPORT_STRAIGHTLY, false),
                extras.getString(KEY_REPORT_TEXT),
                extras.getInt(KEY_UI_CATEGORY_ID)
        );
    }

    /**
     * Called by the presenter's constructor through the view state, and relies on the spinner,
     * title and note fields that onCreate finds.
     */
    @Override
    public void setManualMode(boolean isManual, boolean isExistScreenshot) {
        int dialogYes = R.string.com_fenletor_croket_button_yes_text;
        int dialogNo = R.string.com_fenletor_croket_button_no_text;
        // Manual mode preselects the spinner by position: 3 without a screenshot, 2 with one. Each
        // index is an ErrorType ordinal because the adapter lists ErrorType.values() in order.
        if (isManual) {
            if (!isExistScreenshot) {
                spinner.setSelection(3);
            } else {
                spinner.setSelection(2);
            }
            dialogYes = R.string.com_fenletor_croket_button_yes_manual_text;
            dialogNo = R.string.com_fenletor_croket_button_no_manual_text;
        }
        TextView textYes = findViewById(R.id.com_fenletor_crashcatcher_button_yes_text);
        textYes.setText(dialogYes);
        TextView textNo = findViewById(R.id.com_fenletor_crashcatcher_button_no_text);
        textNo.setText(dialogNo);
        int titleTextInt = isManual ? R.string.com_fenletor_croket_manual_report_message : R.string.com_fenletor_croket_crash_message;
        titleText.setText(titleTextInt);
        int hint = isManual ? R.string.com_fenletor_croket_manual_message_hint : R.string.com_fenletor_croket_message_hint;
        note.setHint(hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: start");
        setContentView(R.layout.com_fenletor_croket_send_report_activity);
        titleText = findViewById(R.id.com_fenletor_crashcatcher_titleText);
        spinner = findViewById(R.id.com_fenletor_crashcatcher_spinner);
        privacyText = findViewById(R.id.com_fenletor_crashcatcher_privacy);
        buttons = findViewById(R.id.com_fenletor_crashcatcher_buttons_layout);
        logo = findViewById(R.id.com_fenletor_crashcatcher_logo);
        panel = findViewById(R.id.com_fenletor_crashcatcher_panel);
        header = findViewById(R.id.com_fenletor_crashcatcher_header);
        noteLayout = findViewById(R.id.com_fenletor_crashcatcher_edit_text_layout);
        LinearLayout root = findViewById(R.id.com_fenletor_crashcatcher_content_root);
        ExtensionsKt.enableEdgeToEdgeSupport(root, 0, 0, 0, 0, false, false, false, false);
        ExtensionsKt.enableEdgeToEdgeSupport(buttons, 0, 0, 40, 40, false, false, false, false);
        // Labels follow ErrorType.values() order, and onClickYes maps the selected position back
        // through the same array, so the two must stay aligned.
        ErrorType[] errors = ErrorType.values();
        String[] errorTypes = new String[errors.length];
        for(int i = 0; i < errors.length; i++) {
            errorTypes[i] = getString(errors[i].getName());
        }
        spinnerAdapter = new ArrayAdapter(this, R.layout.com_fenletor_croket_spinner_item, errorTypes);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        yes = findViewById(R.id.com_fenletor_crashcatcher_button_yes);
        no = findViewById(R.id.com_fenletor_crashcatcher_button_no);
        note = findViewById(R.id.com_fenletor_crashcatcher_edit_text_comment);
        // No hides the keyboard and closes the screen without sending anything.
        no.setOnClickListener(v -> {
            KeyboardHelper.hide(v.getContext());
            finish();
        });

        yes.setOnClickListener(v -> collectCurrentData());

        setListenerToRootView();
        privacyText.setPaintFlags(privacyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        Log.d(TAG, "onCreate: finish");
    }

    /**
     * Dismissing a still-showing progress dialog here keeps its window from outliving the
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void setNoteText(String noteText) {
        note.setText(noteText);
    }

    /**
     * Presenter entry point for sending without a tap, used when the report should go straight
     * away; it behaves exactly like pressing yes.
     */
    @Override
    public void collectCurrentData() {
        onClickYes(true);
    }

    /**
     * The dialog is not cancelable, so it stays until showReportInfo or onDestroy dismisses it.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.com_fenletor_croket_status_progress));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void showError(int error) {
        new AlertDialog.Builder(this).setMessage(error).setTitle(R.string.com_fenletor_croket_error_empty_desc_title).show();
    }

    @Override
    public void onSendingBegins() {
        // Every input is locked before the send so the note, category and buttons cannot change
        // while the report is in flight.
        yes.setClickable(false);
        no.setClickable(false);
        note.setEnabled(false);
        spinner.setEnabled(false);
        KeyboardHelper.hide(this);
        showProgress();
    }

    /**
     * firstTry is true for the yes button and false for a retry, so the presenter shows its
     * empty-note prompt only on the first try. The
     * note, spinner choice and extras are read fresh each time, so a retry sends the current
     * values.
     */
    private void onClickYes(boolean firstTry) {
        presenter.onYes(getApplicationContext(),
                firstTry, note.getText().toString(),
                getExtraText(),
                getIntent().getStringExtra(TRACE_INFO_KEY),
                ErrorType.values()[spinner.getSelectedItemPosition()]);
    }

    @Override
    public void onSendingSuccess(String string) {
        showReportInfo(string, false);
    }

    @Override
    public void onSendingFailed(String errorText) {
        showReportInfo(errorText, true);
    }

    /**
     * Shared outcome screen for success and failure. The header is hidden, the panel's children
     * are replaced by the inflated status layout, and the yes/no row turns invisible but keeps its
     * space, with weight 0.6. Close finishes the activity. Retry appears only on error and resends
     * with firstTry false, which skips the empty-note prompt. The progress dialog exists here
     * because the presenter calls onSendingBegins before either outcome.
     */
    private void showReportInfo(String message, boolean isError) {
        header.setVisibility(View.GONE);
        panel.removeAllViewsInLayout();
        View anchor = View.inflate(this, R.layout.com_fenletor_croket_report_status_layout, panel);
        TextView status = anchor.findViewById(R.id.com_fenletor_crashcatcher_status);
        TextView close = findViewById(R.id.com_fenletor_crashcatcher_button_close);
        TextView retry = findViewById(R.id.com_fenletor_crashcatcher_button_retry);
        close.setOnClickListener(v -> finish());
        if (isError) {
            retry.setVisibility(View.VISIBLE);
            retry.setOnClickListener(v -> onClickYes(false));
        } else {
            retry.setVisibility(View.GONE);
        }
        status.setText(message);
        buttons.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttons.getLayoutParams();
        params.weight = 0.6f;
        progressDialog.dismiss();
    }

    private String getExtraText() {
        return getIntent().getStringExtra(RESULT_EXTRA_TEXT);
    }

    /**
     * Gives the panel and the note area all spare height (weight 1, height 0) and hides the logo
     * and header so the note stays visible above the keyboard.
     */
    private void onKeyboardOpened() {
        logo.setVisibility(View.GONE);
        header.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panel.getLayoutParams();
        layoutParams.weight = 1;
        layoutParams.height = 0;
        panel.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams noteLayoutParams = (LinearLayout.LayoutParams) noteLayout.getLayoutParams();
        noteLayoutParams.weight = 1;
        noteLayoutParams.height = 0;
        noteLayout.setLayoutParams(noteLayoutParams);
    }

    /**
     * Restores the closed layout: the panel wraps its content and the note area gets the fixed
     * comments_height dimension, truncated to whole pixels by the int cast.
     */
    private void onKeyboardClosed() {
        logo.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) panel.getLayoutParams();
        layoutParams.weight = 0;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        panel.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams noteLayoutParams = (LinearLayout.LayoutParams) noteLayout.getLayoutParams();
        noteLayoutParams.weight = 0;
        noteLayoutParams.height = (int) getResources().getDimension(R.dimen.com_fenletor_croket_comments_height);
        noteLayout.setLayoutParams(noteLayoutParams);
    }

    private void setListenerToRootView() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // a large height difference means the soft keyboard is shown
            int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
            // The threshold is in raw pixels. For example, a root of 2000 px and content of 1200
            // px give 800, which counts as open. The open arrangement is applied only on the first
            // such pass, and close runs only after an open was recorded.
            if (heightDiff > 100) {
                if (!isOpened) {
                    onKeyboardOpened();
                }
                isOpened = true;
            } else if (isOpened) {
                onKeyboardClosed();
                isOpened = false;
            }
        });
    }
}
