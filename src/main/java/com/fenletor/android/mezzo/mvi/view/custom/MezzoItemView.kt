/*
 * Inflates its layout into itself once and exposes setters for the title and the message text.
 */
package com.fenletor.android.mezzo.mvi.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fenletor.android.mezzo.databinding.CustomMezzoItemViewLayoutBinding

/**
 * A settings row: icon, title, an optional message under it and an arrow.
 */
class MezzoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomMezzoItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setMessage(message: String?) {
        binding.messageText.text = message
        // Null and empty both hide the line.
        binding.messageText.isVisible = !message.isNullOrEmpty()
    }

    /**
     * After setMessage(null) this returns an empty string, because a TextView stores null text as
     * empty.
     */
    fun getMessage(): String? = binding.messageText.text?.toString()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Half opacity marks a disabled row, while the child views keep their own enabled flags.
        alpha = if (enabled) 1f else 0.5f
    }
}
