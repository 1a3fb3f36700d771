/*
 * Supplies the ICroketContext that, only when the logger is enabled, builds a
 * ScreenshotReportManager for the activity and registers it and the logcat manager as lifecycle
 * observers, enabling screenshots once the lifecycle is at least INITIALIZED.
 */
@file:JvmName("ICroketContextKt")

package com.fenletor.android

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.fenletor.android.manager.ICroketDialogView
import com.fenletor.android.manager.ScreenshotReportManager

internal fun croketContextImpl(): ICroketContext = object : ICroketContext {
    override fun FragmentActivity.connectToCroket(dialog: ICroketDialogView,
                                                  category: IIssueUICategoryIdentifiable) {
        if (Croket.isLoggerEnabled) {
            // Each connected activity replaces the previous handler.
            Croket.screenshotHandler = ScreenshotReportManager(
                this,
                category,
                dialog
            )

            if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                val lifecycle = this.lifecycle
                // logcatManager stays null if initialize ran without the logger, so the safe call
                // skips it.
                Croket.logcatManager?.let { lifecycle.addObserver(it) }
                Croket.screenshotHandler?.let { lifecycle.addObserver(it) }
                Croket.screenshotHandler?.enable()
            }
        }
    }
}
