/*
 * Holds process-wide logging and crash-reporting state set up by initialize, which must run before
 * startManualImageReport. Other code in the package reads appContext, logcatManager and
 * screenshotHandler from here. Logcat capture is created only when the logger is enabled, while
 * the crash catcher and the trim scheduling start on every call.
 */
package com.fenletor.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.fenletor.android.activity.picker.ImagePickerActivity
import com.fenletor.android.log_writer.LogFile
import com.fenletor.android.log_writer.scheduleWorkTrim
import com.fenletor.android.manager.CrashCatcherManager
import com.fenletor.android.manager.LogcatManager
import com.fenletor.android.manager.ScreenshotReportManager

object Croket {

    internal var appContext: Context? = null
    private var crashCatcherManager: CrashCatcherManager? = null
    internal var logcatManager: LogcatManager? = null

    internal var screenshotHandler: ScreenshotReportManager? = null

    var isLoggerEnabled: Boolean = false
        private set

    var LOG_FILE_NAME = "log_file.txt"
    var LOG_FILE_LIMIT_SIZE = 2097152
    var LOG_FILE_MAX_SEND_SIZE = 1048576

    fun initialize(appContext: Context, enableLogger: Boolean = false) {
        this.appContext = appContext
        this.isLoggerEnabled = enableLogger
        if (isLoggerEnabled) {
            logcatManager = LogcatManager()
        }
        crashCatcherManager = CrashCatcherManager()
        scheduleWorkTrim()
    }

    fun getLastLogText(): String {
        return LogFile.lastLogText
    }

    @JvmStatic
    @JvmOverloads
    fun startManualImageReport(activity: Activity, uiCategoryId: Int = -1) {
        // Without a prior initialize call appContext is null, and this throws instead of launching
        // the picker.
        val context = appContext ?: throw IllegalStateException("Croket must be initialized")
        val intent = Intent(context, ImagePickerActivity::class.java)
            .setPackage(context.packageName)
            .putExtra("ImagePickerActivity.EXTRA_UI_CATEGORY_ID", uiCategoryId)
        activity.startActivity(intent)
    }
}
