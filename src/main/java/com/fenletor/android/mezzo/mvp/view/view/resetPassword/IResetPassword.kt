/*
 * Shared contract for reset-password steps: one action-button listener and one error display.
 */
package com.fenletor.android.mezzo.mvp.view.view.resetPassword

import android.view.View

interface IResetPassword {
    fun setButtonListener(listener: (v: View) -> Unit)
    fun showError(error: String)
}
