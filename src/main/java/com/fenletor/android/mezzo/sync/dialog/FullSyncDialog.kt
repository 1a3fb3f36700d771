/*
 * Wraps a non-cancelable MaterialDialog around the sync layout, which is created on the first show
 * and reused afterward. stepText and progress always keep their value and write it to the layout's
 * views once the layout has been inflated.
 */
package com.fenletor.android.mezzo.sync.dialog

import android.content.Context
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.fenletor.android.mezzo.databinding.DialogSyncAllLayoutBinding

class FullSyncDialog {

    private var dialog: MaterialDialog? = null
    private var binding: DialogSyncAllLayoutBinding? = null

    val isShowing: Boolean
        get() = dialog?.isShowing ?:false

    var stepText: String = ""
        set(value){
            binding?.stepText?.setText(value)
            field = value
        }
    var progress: Int = 0
        set(value) {
            binding?.progress?.setProgress(value)
            field = value
        }

    /**
     * Only the first call inflates the layout and binds it to this context. Later calls re-show
     * the same dialog, and a call while it is showing does nothing.
     */
    fun show(context: Context) {
        if (dialog == null) {
            binding = DialogSyncAllLayoutBinding.inflate(LayoutInflater.from(context))
            dialog = MaterialDialog(context).apply {
                customView(view = binding?.root)
                cancelable(false)
            }
        }
        if (!isShowing) {
            dialog?.show()
        }
    }

    /**
     * Does nothing if the dialog was never shown or is already hidden, and the dialog and binding
     * are kept for the next show.
     */
    fun cancel() {
        if (isShowing) {
            dialog?.cancel()
        }
    }
}
