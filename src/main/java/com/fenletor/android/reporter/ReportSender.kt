/*
 * Sends a bug report to the server in the background and tells an optional callback the result on
 * the main thread. The constructor reads the server URL and API key from the app's manifest
 * metadata and builds an ApiRequester from them. execute runs the job on the common pool:
 * CrashCatcherManager may modify the builder, log dump files are collected and optionally
 * attached, the issue is posted, and then each attached file is uploaded under the returned issue
 * id. The dump files are deleted whether this succeeds or fails, the whole job has a 60-second
 * limit, and the outcome is delivered through MainThreadExecutor.
 */
package com.fenletor.android.reporter

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.fenletor.android.api.ApiRequester
import com.fenletor.android.api.requests.ApiRequestAddReport
import com.fenletor.android.api.requests.FileCategory
import com.fenletor.android.api.responses.ApiResponseAddReport
import com.fenletor.android.async.MainThreadExecutor
import com.fenletor.android.log_writer.LogFile
import com.fenletor.android.manager.CrashCatcherManager
import com.fenletor.android.tools.FileInfo
import com.fenletor.android.tools.SystemHelper
import com.fenletor.croket.R
import java.io.File
import java.net.SocketTimeoutException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal class ReportSender(
    private val context: Context,
    private val callback: ReportCallback?,
) {
    /**
     * onSent receives the status text with the tracker number filled in; onSentError receives
     * either the timeout text or an exception message.
     */
    interface ReportCallback {
        fun onSent(message: String)
        fun onSentError(message: String)
    }

    private val apiRequester: ApiRequester

    init {
        // checkNotNull throws if either metadata value is missing, so the sender cannot be built
        // without a server URL and API key.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        apiRequester = ApiRequester(
            checkNotNull(metaData.metaData.getString(getString(R.string.com_fenletor_croket_metadata_catch_server_url_key))),
            checkNotNull(metaData.metaData.getString(getString(R.string.com_fenletor_croket_metadata_catch_server_api_key)))
        )
    }

    fun execute(reportBuilder: Report.ReportBuilder) {
        // Execute job
        CompletableFuture.supplyAsync {
            // Declared outside the try so the finally block can delete the files; it stays null if
            // anything throws before the dump files exist, and then nothing is deleted.
            var files: List<File>? = null
            try {
                Log.i(TAG, "Capture log...")
                // Runs before the dump files are gathered and before createReport, so any changes
                // it makes end up in the sent report.
                CrashCatcherManager.modifyReport(reportBuilder)
                files = LogFile.getLoggerThreadDumpFile(reportBuilder.additionalData)

                // Prepare report
                val report = prepareReport(files, reportBuilder)

                // Sent report
                val newIssueResponse = sentReport(report)
                // This value becomes the result of the future; a null result is also sent to the
                // error callback.
                val trackerNumber = newIssueResponse.issue.trackerNumber

                // Upload files
                if (report.files.isNotEmpty()) {
                    uploadFiles(report, newIssueResponse.issue.id)
                }

                // Tracker number of the created issue
                trackerNumber
            }

            finally {
                // orTimeout does not stop the running supplier, so after a timeout this still runs
                // once the job ends, even though the callback has already received the timeout
                // message.
                files?.forEach {
                    it.delete()
                }
            }
        }
            // Set timeout
            .orTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
            // set callback what will be called when the previous one completed
            .whenCompleteAsync(
                { trackerNumber, exception ->
                    if (exception != null || trackerNumber == null) {
                        // Exceptions thrown inside supplyAsync reach this callback wrapped in a
                        // CompletionException, which is why the cause is checked as well;
                        // orTimeout itself supplies a bare TimeoutException.
                        notifyError(
                            if (exception is SocketTimeoutException
                                || exception is TimeoutException
                                || exception?.cause is SocketTimeoutException
                                || exception?.cause is TimeoutException
                            ) {
                                getString(R.string.com_fenletor_croket_status_timeout)
                            } else {
                                // The wrapper's message is the cause's toString, so a null
                                // response shows as "java.lang.IllegalStateException: Failed to
                                // send new issue".
                                exception?.message ?: "Got unhandled exception"
                            }
                        )
                        return@whenCompleteAsync
                    }

                    // The status resource is a format string whose placeholder receives the
                    // tracker number.
                    notifySuccess(String.format(getString(R.string.com_fenletor_croket_status), trackerNumber))
                },
                // set executor what should be used to run the supplied callback
                // in this case it will be MainThreadExecutor
                MainThreadExecutor()
            )
    }

    private fun notifySuccess(status: String) {
        callback?.onSent(status)
    }

    private fun notifyError(error: String) {
        callback?.onSentError(error)
    }

    private fun getString(resId: Int):String = context.getString(resId)

    /**
     * Dump files become LOG attachments only when isToSendLog is set; execute deletes them in
     * either case.
     */
    private fun prepareReport(logDump: List<File>, reportBuilder: Report.ReportBuilder) : Report {
        // Add log dump to report files
        if (reportBuilder.isToSendLog) {
            logDump.forEach {
                reportBuilder.addFile(
                    FileInfo(
                        it.absolutePath,
                        FileCategory.LOG
                    )
                )
            }
        }

        // Create report with given data
        return reportBuilder.createReport()
    }

    /**
     * A uiCategoryId of -1 is sent as an empty string, the heap size is sent only when
     * isSendHeapSize is set, and a null response becomes an IllegalStateException that ends in the
     * error callback.
     */
    private fun sentReport(report: Report): ApiResponseAddReport{
        val newIssueResponse = apiRequester.sendIssueReport(
            ApiRequestAddReport(
                ApiRequestAddReport.Issue(
                    report.title,
                    report.body,
                    report.build,
                    report.appPackage,
                    getString(report.errorType.jsonKeyId),
                    report.email,
                    report.firmware,
                    if (report.uiCategoryId != -1) report.uiCategoryId.toString() else "",
                    if (report.isSendHeapSize) SystemHelper.getMaxMemory() else null
                )
            )
        ) ?: error("Failed to send new issue")

        return newIssueResponse
    }

    /**
     * Files are attached one by one in list order; if one attach throws, the rest are skipped and
     * the whole job reports an error even though the issue already exists.
     */
    private fun uploadFiles(report: Report, issueId: String) {
        report.files.forEach {
            apiRequester.attachFile(it, issueId)
        }
    }

    companion object {
        private const val TAG = "ReportSender"
        /**
         * In milliseconds; one 60-second limit covers log capture, the issue request and all
         * uploads together.
         */
        private const val TIMEOUT = 60000L
    }
}
