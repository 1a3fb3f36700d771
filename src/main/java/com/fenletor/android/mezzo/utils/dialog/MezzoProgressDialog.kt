/*
 * Shows a progress dialog built on MezzoDialog, with a title, a subtitle and an optional countdown
 * whose values reach the layout through data binding. The Data object is created on the first
 * countdown update. A countdown of zero hides the timer, and dismissing resets the countdown to
 * zero first.
 */
package com.fenletor.android.mezzo.utils.dialog

import android.content.Context
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.MezzoProgressDialogLayoutBinding
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ITimerView
import com.fenletor.android.mezzo.utils.dialog.custom.MezzoDialog
import com.fenletor.android.mezzo.utils.getBinding

import java.util.Locale

import kotlin.jvm.JvmStatic

class MezzoProgressDialog(context: Context, style: MezzoDialog.Style) : MezzoDialog(context), ITimerView, ILoggable {

    private val binding = getBinding(View.inflate(context, R.layout.mezzo_progress_dialog_layout, null)) as MezzoProgressDialogLayoutBinding

    /**
     * Setting this also hands the object to the binding, so the layout observes the new timer
     * fields.
     */
    private var data: Data? = null
        set(value) {
            field = value
            binding.data = value
        }

    init {
        initByBuilder(
                MezzoDialog.Builder(context)
                        .setView(binding.root)
                        .setStyle(style)
        )
    }

    /**
     * Resetting to zero hides the timer before closing. This creates Data even if no countdown was
     * ever shown.
     */
    override fun dismiss() {
        updateRemainSeconds(0)
        super.dismiss()
    }

    override fun setTitle(textId: Int) {
        binding.title.setText(textId)
    }

    override fun setTitle(text: String) {
        binding.title.text = text
    }

    fun setSubtitle(textId: Int) {
        binding.subtitle.setText(textId)
    }

    fun setSubtitle(text: String) {
        binding.subtitle.text = text
    }

    override fun updateRemainSeconds(seconds: Int) {
        if (this.data == null) {
            initData()
        }
        data?.timer?.set(seconds)
        // The timer is visible only while time remains: 0 hides it, and any other value, e.g. 45,
        // shows it.
        data?.timerVisible?.set(seconds != 0)
    }

    private fun initData() {
        this.data = Data()
        data?.timerVisible?.set(true)
    }

    class Data: BaseObservable() {
        @Bindable
        val timer = ObservableField<Int>()
        @Bindable
        val timerVisible = ObservableField<Boolean>()

        companion object {
            @JvmStatic
            fun convert(i: Int): String {
                // Formats seconds as two-digit minutes and seconds, e.g. 125 gives "02:05".
                // Minutes are not capped, so 3600 gives "60:00".
                return String.format(Locale.ENGLISH, "%02d:%02d", i / 60, i % 60)
            }
        }
    }
}
