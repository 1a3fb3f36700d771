/*
 * Builds and sends a crash report or a manual report for CatchActivity. The constructor keeps the
 * launch options and asks the view to set its mode, prefill the note and, if requested, start
 * sending, which returns here as onYes. onYes checks the note, fills a Report.ReportBuilder and
 * hands it to a ReportSender, whose callback passes success or failure back to the view.
 */
package com.fenletor.android.activity.catch_activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenletor.android.api.requests.FileCategory;
import com.fenletor.android.reporter.ErrorType;
import com.fenletor.android.reporter.Report;
import com.fenletor.android.reporter.ReportSender;
import com.fenletor.android.tools.FileInfo;
import com.fenletor.croket.R;

import moxy.MvpPresenter;

public class CatchActivityPresenter extends MvpPresenter<CatchActivityView> {

    private String screenshotPath;
    private boolean isSendLog;
    private boolean isManual;
    private int uiCategoryId;

    /**
     * Any non-empty screenshotPath counts as an existing screenshot for setManualMode.
     * isSendReportStraightly triggers collectCurrentData, so the note is checked exactly as on a
     * first yes tap.
     */
    public CatchActivityPresenter(String screenshotPath, boolean isSendLog, boolean isManual, boolean isSendReportStraightly, String reportText, int uiCategoryId) {
        this.screenshotPath = screenshotPath;
        this.isSendLog = isSendLog;
        this.isManual = isManual;
        this.uiCategoryId = uiCategoryId;
        boolean screenshotExists = screenshotPath != null && !TextUtils.isEmpty(screenshotPath);
        getViewState().setManualMode(isManual, screenshotExists);
        if (!TextUtils.isEmpty(reportText)) {
            getViewState().setNoteText(reportText);
        }
        if (isSendReportStraightly) {
            getViewState().collectCurrentData();
        }
    }

    public void onYes(Context context, boolean isFirstTime, String userNote, String extraText, String traceInfo, ErrorType errorType) {
        if (isFirstTime && isManual && userNote.isEmpty()) {
            //show error only for first time clicking
            getViewState().showError(R.string.com_fenletor_croket_error_empty_desc_body);
            return;
        }
        getViewState().onSendingBegins();
        Report.ReportBuilder builder = new Report.ReportBuilder(context);
        // A manual report puts the note, then the extra text, each followed by a newline, in the
        // body, with an empty title. A crash report puts the note in the title and "Error: " plus
        // the trace in the body. Example: a crash with note "froze", no extra text and trace "NPE"
        // gives title "froze" and body "Error: NPE".
        StringBuilder body = new StringBuilder();
        if (isManual) {
            body.append(userNote).append("\n");
        }
        if (!TextUtils.isEmpty(extraText)) {
           body.append(extraText).append("\n");
        }
        if (!isManual) {
            body.append("Error: ").append(traceInfo);
        }
        builder.setTitle(isManual ? "" : userNote)
                .appendBody(body.toString())
                .setToSendLog(isSendLog)
                .setIsManual(isManual)
                .setErrorType(errorType)
                .setUiCategoryId(uiCategoryId);
        // The screenshot is attached whenever a path was passed, whatever isSendLog is.
        if (screenshotPath != null) {
            builder.addFile(new FileInfo(screenshotPath, FileCategory.SCREENSHOT));
        }
        try {
            // Both outcomes go to the view, which swaps the form for the status screen and
            // dismisses the progress dialog shown by onSendingBegins.
            ReportSender.ReportCallback callback = new ReportSender.ReportCallback() {
                @Override
                public void onSent(String message) {
                    getViewState().onSendingSuccess(message);
                }

                @Override
                public void onSentError(String errorText) {
                    getViewState().onSendingFailed(errorText);
                }
            };
            ReportSender reportSender = new ReportSender(context, callback);
            reportSender.execute(builder);
        } catch (IllegalStateException e) {
            // Logged and reported to the view as a failed send.
            Log.e("Croket lib", "You should specify \"catch_server_url\" and \"catch_server_api\" in your manifest file.");
            e.printStackTrace();
            getViewState().onSendingFailed("You should specify \"catch_server_url\" and \"catch_server_api\" in your manifest file.");
        }
    }
}
