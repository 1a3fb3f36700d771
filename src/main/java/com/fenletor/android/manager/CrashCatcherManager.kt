package com.fenletor.android.manager

import android.content.Intent
import com.fenletor.android.Croket
import com.fenletor.android.IIssueUICategoryIdentifiable
import com.fenletor.android.activity.catch_activity.CatchActivity
import com.fenletor.android.reporter.Report
import com.fenletor.android.tools.StackTraceHelper

/**
 * Catches uncaught exceptions: opens CatchActivity with the stack trace so the user can report
 * the crash, then hands the exception on to the handler that was installed before.
 */
internal class CrashCatcherManager : Thread.UncaughtExceptionHandler {
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Croket.appContext?.let {
            it.startActivity(
                Intent(it, CatchActivity::class.java)
                    .setPackage(it.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(CatchActivity.TRACE_INFO_KEY, StackTraceHelper.getStackTrace(throwable))
                    .putExtra(CatchActivity.KEY_UI_CATEGORY_ID, IIssueUICategoryIdentifiable.WITHOUT_SUBCATEGORY)
            )
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        /**
         * The host app's modifiers; each puts its own data into every report before it is sent.
         */
        val reportModifiers = mutableListOf<ReportModifier>()

        fun modifyReport(builder: Report.ReportBuilder) {
            reportModifiers.forEach { it.modify(builder) }
        }
    }
}
