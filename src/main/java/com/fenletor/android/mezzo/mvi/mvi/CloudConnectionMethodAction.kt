/*
 * User intents for the cloud connection method screen, each either a singleton or a data class
 * carrying one integer.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface CloudConnectionMethodAction {
    data object Refresh : CloudConnectionMethodAction
    data class SelectMethod(val code: Int) : CloudConnectionMethodAction
    data object DismissWarningDialog : CloudConnectionMethodAction
    data class ConfirmChangeMethod(val value: Int) : CloudConnectionMethodAction
}
