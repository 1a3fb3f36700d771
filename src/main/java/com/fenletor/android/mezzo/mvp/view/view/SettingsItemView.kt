/*
 * A clickable settings row with a label, an icon and an optional trailing arrow, filled from XML
 * attributes when the view is created. Disabling the row greys out its text and tints its icon.
 * Re-enabling it sets the text back to white and clears the icon's view-level tint. The text
 * property reads and writes the label directly.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.SettingsItemLayoutBinding

class SettingsItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet ? = null, defStyleAttr: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = SettingsItemLayoutBinding
            .inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        isFocusable = true

        // The styled attributes are read once here. Calling recycle in the finally block releases
        // the TypedArray even if one of the getters throws.
        context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView).apply {
            try {
                binding.settingsItemText.text = getText(R.styleable.SettingsItemView_text)
                binding.settingsItemIcon.setImageDrawable(getDrawable(R.styleable.SettingsItemView_image))
                binding.settingsItemArrow.visibility =
                        if (getBoolean(R.styleable.SettingsItemView_arrow_visibility, true))
                            View.VISIBLE else View.GONE
            } finally {
                recycle()
            }
        }
    }

    /**
     * Besides the row's own state, this passes the enabled flag to the arrow and recolours the
     * label and icon.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.apply {
            settingsItemArrow.isEnabled = enabled

            if (enabled) {
                settingsItemText.setTextColor(Color.WHITE)
                settingsItemIcon.imageTintList = null
                // Clears the ImageView tint list and sets the current drawable again. The disabled
                // branch tints the drawable object itself instead.
                settingsItemIcon.setImageDrawable(settingsItemIcon.drawable)
            } else {
                settingsItemText.setTextColor(ContextCompat.getColor(context, R.color.disabled_item_color))
                // The icon may have no drawable if the image attribute was left out. In that case
                // only the text colour changes.
                settingsItemIcon.drawable?.let {
                    DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.disabled_item_color))
                }
            }
        }
    }

    /**
     * The getter returns the label's current text as a String, and the setter replaces it.
     */
    var text: String
        get() = binding.settingsItemText.text.toString()
        set(text) {
            binding.settingsItemText.text = text
        }
}
