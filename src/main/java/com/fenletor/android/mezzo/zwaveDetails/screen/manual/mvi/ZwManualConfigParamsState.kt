/*
 * Holds the raw field text plus progress and sleeping-dialog flags.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi

import androidx.core.text.isDigitsOnly

data class ZwManualConfigParamsState(
    val paramNumber: String = "",
    val paramValue: String = "",
    val paramSize: String = "",
    val isProgress: Boolean = false,
    val isSleepingDialogEnabled: Boolean = false
) {
    /**
     * All three fields must be non-empty digits, so "-1" fails on the minus sign; isProgress is
     * not checked here.
     */
    fun isConfigValid(): Boolean {
        return paramNumber.run { isNotEmpty() && isDigitsOnly() } &&
                paramValue.run { isNotEmpty() && isDigitsOnly() } &&
                paramSize.run { isNotEmpty() && isDigitsOnly() }
    }

    /**
     * Get needs only a numeric parameter number and no operation in progress.
     */
    fun isGetEnabled(): Boolean {
        return !isProgress && paramNumber.run { isNotEmpty() && isDigitsOnly() }
    }

    companion object {
        fun initial() = ZwManualConfigParamsState()
    }
}
