/*
 * List-style button row with title and icon taken from XML attributes. Disabling recolours its
 * text and icon with the disabled colour; enabling returns the text to white.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.MezzoButtonItemLayoutBinding

class MezzoButtonItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = MezzoButtonItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        isFocusable = true
        val arr = context.obtainStyledAttributes(attrs, R.styleable.MezzoButtonItemView)
        try {
            binding.text.text = arr.getText(R.styleable.MezzoButtonItemView_mbi_title)
            // Both attributes are optional; a missing image leaves the icon drawable null, which
            // setEnabled checks for.
            binding.iconImage.setImageDrawable(arr.getDrawable(R.styleable.MezzoButtonItemView_mbi_image))
        } finally {
            arr.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            arrowView.isEnabled = enabled
            if (enabled) {
                text.setTextColor(Color.WHITE)
                // Enabling clears the ImageView tint list and sets the same drawable again so the
                // image view refreshes with it.
                iconImage.imageTintList = null
                iconImage.setImageDrawable(iconImage.drawable)
            } else {
                text.setTextColor(ContextCompat.getColor(context, R.color.disabled_item_color))
                // The tint is applied to the drawable object itself, not to the ImageView.
                iconImage.drawable?.let {
                    DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.disabled_item_color))
                }
            }
        }
    }

    fun setText(text: String) {
        binding.text.text = text
    }
}
