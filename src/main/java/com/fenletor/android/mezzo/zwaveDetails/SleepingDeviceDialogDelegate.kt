/*
 * Contract for a warning dialog that must be set up with a context before it is shown or hidden.
 */
package com.fenletor.android.mezzo.zwaveDetails

import android.content.Context

interface SleepingDeviceDialogDelegate {

    fun initSleepingDialogWithContext(context: Context, onCancelDialog: () -> Unit)

    fun setSleepingModeDialogEnable(enabled: Boolean)

}
