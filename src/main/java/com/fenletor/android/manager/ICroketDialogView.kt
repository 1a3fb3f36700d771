package com.fenletor.android.manager

/**
 * Used by ScreenshotReportManager to ask before picking a screenshot to report.
 */
interface ICroketDialogView {
    /**
     * Shows the Croket dialog.
     * @param okCallback A callback that will be triggered if the OK button is pressed.
     * @param cancelCallback An optional callback that will be triggered if the cancel button is pressed.
     */
    fun showCroketDialog(okCallback: () -> Unit, cancelCallback: (() -> Unit)? = null)
}
