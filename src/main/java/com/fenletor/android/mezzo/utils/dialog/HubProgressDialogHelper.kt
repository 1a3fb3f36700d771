/*
 * Builds a progress dialog around the inflated hub progress layout and returns it without showing
 * it, so the caller decides when to show it. Touches outside the dialog do not cancel it.
 */
package com.fenletor.android.mezzo.utils.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.HubProgressDialogLayoutBinding

class HubProgressDialogHelper {
    companion object {
        fun getDialog(
                context: Context,
                dialogTitle: String? = null,
                @StringRes dialogTitleRes: Int? = null,
                dialogMessage: String? = null,
                @StringRes dialogMessageRes: Int? = null
        ): MaterialDialog {
            // A literal string takes precedence over its resource id. With neither given, the
            // title falls back to the please-wait text, while the message stays null.
            val title = dialogTitle ?: (dialogTitleRes?.let { context.getString(it) } ?: context.getString(R.string.wizard_dialog_please_wait))
            val message = dialogMessage ?: (dialogMessageRes?.let { context.getString(it) })
            val view = HubProgressDialogLayoutBinding.inflate(LayoutInflater.from(context))
            view.titleText.text = title
            view.messageText.text = message
            return MaterialDialog(context).apply {
                cancelOnTouchOutside(false)
                customView(view = view.root)
            }
        }
    }
}
