/*
 * Builds the sleeping-device warning dialog once, then shows or dismisses it on request. The
 * dialog cannot be closed by touching outside it. Its only button cancels it, so that button
 * reaches the caller's callback through the same onCancel hook as any other cancellation.
 */
package com.fenletor.android.mezzo.zwaveDetails

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.fenletor.android.mezzo.R

class SleepingDeviceDialogDelegateImpl : SleepingDeviceDialogDelegate {

    /**
     * Null until initSleepingDialogWithContext runs. Each later init call replaces the previous
     * dialog.
     */
    private var sleepingDeviceDialog: MaterialDialog? = null

    override fun initSleepingDialogWithContext(context: Context, onCancelDialog: () -> Unit) {
        sleepingDeviceDialog = MaterialDialog(context)
                .cancelOnTouchOutside(false)
                .title(R.string.warning)
                .message(R.string.zw_config_param_error_sleeping_mode)
                .positiveButton(R.string.cancel) { dialog ->
                    dialog.cancel()
                }.onCancel {
                    onCancelDialog()
                }
    }

    override fun setSleepingModeDialogEnable(enabled: Boolean) {
        // Fails with IllegalStateException until initSleepingDialogWithContext has run.
        with (sleepingDeviceDialog
                ?: throw IllegalStateException("You must call `initWithContext` before change dialog state")) {
            if (enabled) {
                // The isShowing check keeps repeated enable calls from calling show again on a
                // dialog already on screen.
                if (!isShowing) show()
            } else dismiss()
        }

    }

}
