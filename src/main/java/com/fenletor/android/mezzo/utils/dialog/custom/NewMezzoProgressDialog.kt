/*
 * Builds a MaterialDialog around an inflated progress layout on the first show. It then reapplies
 * the message, cancelability and keep-screen-on state on every show. These properties may be set
 * before the dialog exists. Their values are stored and pushed into the view when it is shown.
 */
package com.fenletor.android.mezzo.utils.dialog.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogSimpleProgressDialogLayoutBinding

class NewMezzoProgressDialog(@StringRes private val defaultMessageId: Int = R.string.replace_please_wait) {

    var message: String? = null
        set(value) {
            // If the dialog is already built, the visible text updates at once. Before that,
            // binding is null and show applies the stored value.
            binding?.titleText?.text = value
            field = value
        }

    var isCancelable = false

    /**
     * Before the first show this returns the stored flag. Afterwards it reads the view, which show
     * sets from the flag, so a new value shows up only after the next show.
     */
    var isKeepScreenOn: Boolean
        get() = binding?.root?.keepScreenOn ?: keepScreenOnFlag
        set(value) {
            keepScreenOnFlag = value
        }

    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    private var dialog: MaterialDialog? = null
    private var binding: DialogSimpleProgressDialogLayoutBinding? = null

    private var keepScreenOnFlag = false


    private fun init(context: Context) {
        binding = DialogSimpleProgressDialogLayoutBinding.inflate(LayoutInflater.from(context))
        // A message assigned before the first show is kept, and the default text is used only when
        // none was set.
        if (message == null) {
            message = context.getString(defaultMessageId)
        }
        dialog = MaterialDialog(context).apply {
            customView(view = binding?.root)
        }
    }

    fun show(context: Context) {
        // The dialog is built once with the first context given, and later calls reuse it whatever
        // context they pass.
        if (dialog == null) {
            init(context)
        }

        binding?.titleText?.text = message
        dialog?.cancelable(isCancelable)
        binding?.root?.keepScreenOn = keepScreenOnFlag
        // The window flag is added or cleared each time, so one dialog instance follows the latest
        // setting.
        if (keepScreenOnFlag) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        dialog?.show()

    }

    fun cancel() {
        // Does nothing if the dialog was never shown or is already hidden.
        if (dialog?.isShowing == true) {
            dialog?.cancel()
        }
    }
}
