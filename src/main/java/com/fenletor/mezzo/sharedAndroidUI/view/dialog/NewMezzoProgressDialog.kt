/*
 * Wraps a MaterialDialog showing a progress layout. The dialog is built on the first show with
 * that call's context and reused on later calls. The message, cancelable and keep-screen-on
 * settings may be set before showing and are applied again on every show.
 */
package com.fenletor.mezzo.sharedAndroidUI.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.mezzo.sharedAndroidUI.R
import com.fenletor.mezzo.sharedAndroidUI.databinding.DialogSimpleProgressLayoutBinding

class NewMezzoProgressDialog(private val defaultMessageId: Int = R.string.dialog_replace_please_wait) {

    var isCancelable = false

    var message : String? = null
        set(value) {
            // Before the first show, binding is null, so only the field is stored and show applies
            // it later.
            binding?.titleText?.setText(value)
            field = value
        }

    private var _isKeepScreenOn = false

    var isKeepScreenOn : Boolean
        get() = binding?.root?.keepScreenOn ?: _isKeepScreenOn
        set(value){
            _isKeepScreenOn = value
        }

    private var binding: DialogSimpleProgressLayoutBinding? = null
    private var dialog: MaterialDialog? = null


    private fun init(context: Context) {
        binding = DialogSimpleProgressLayoutBinding.inflate(LayoutInflater.from(context))
        // The default text is used only when no message was set, so a message assigned before the
        // first show is kept.
        if (message == null) {
            message = context.getString(defaultMessageId)
        }
        dialog = MaterialDialog(context).apply {
            customView(
                view = binding?.root
            )
        }
    }

    fun show(context: Context) {
        if (dialog == null) {
            init(context)
        }
        binding?.titleText?.setText(message)
        dialog?.cancelable(isCancelable)
        binding?.root?.keepScreenOn = _isKeepScreenOn
        if(_isKeepScreenOn) {
            dialog?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
        } else {
            dialog?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
        }
        dialog?.show()
    }

    fun cancel() {
        if (dialog?.isShowing == true) {
            dialog?.cancel()
        }
    }

    val isShowing : Boolean
        get() = dialog?.isShowing ?: false



}
