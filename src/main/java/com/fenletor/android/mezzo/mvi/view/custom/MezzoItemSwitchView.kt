package com.fenletor.android.mezzo.mvi.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.fenletor.android.mezzo.databinding.CustomMezzoItemSwitchViewLayoutBinding

/**
 * A settings row with a switch: icon, title, an optional description and the switch. The listener
 * gets the state the user switched to.
 */
class MezzoItemSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomMezzoItemSwitchViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setDescription(description: String?) {
        binding.descriptionText.text = description
        binding.descriptionText.isVisible = !description.isNullOrEmpty()
    }

    fun setChecked(isChecked: Boolean) {
        binding.switchView.isChecked = isChecked
    }

    fun isChecked(): Boolean = binding.switchView.isChecked

    fun setOnSwitchClickListener(listener: (Boolean) -> Unit) {
        // A click, not a checked-change listener, so states set from code are not reported back.
        binding.switchView.setOnClickListener { listener(binding.switchView.isChecked) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchView.isEnabled = enabled
    }
}
