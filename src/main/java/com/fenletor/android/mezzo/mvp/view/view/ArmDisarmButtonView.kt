/*
 * Arm/disarm button widget that inflates its layout into itself and fills title, icon and both
 * background colours from XML attributes. When disabled, it shows an overlay and disables the
 * inner layout.
 */
package com.fenletor.android.mezzo.mvp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.ArmDisarmButtonLayoutBinding

class ArmDisarmButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
) {

    /**
     * attachToParent true makes this FrameLayout the parent of the inflated layout, so no addView
     * call is needed.
     */
    private val binding = ArmDisarmButtonLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Exposes the inner layout rather than this frame, so callers reach the part whose enabled
     * state setEnabled switches.
     */
    val button: View
        get() = binding.buttonLayout

    init {
        isClickable = true
        isFocusable = true
        val arr = context.obtainStyledAttributes(attrs, R.styleable.ArmDisarmButtonView)
        try {
            binding.text.text = arr.getText(R.styleable.ArmDisarmButtonView_adb_title)
            // The colour attributes fall back to app colours when absent; the title and image are
            // set as read, which is null when missing.
            binding.text.setBackgroundColor(
                arr.getColor(
                    R.styleable.ArmDisarmButtonView_adb_title_colour,
                    ContextCompat.getColor(
                        context, R.color.home_arm_button_color_1
                    )
                )
            )
            binding.iconImage.setImageDrawable(
                arr.getDrawable(
                    R.styleable.ArmDisarmButtonView_adb_image
                )
            )
            binding.iconImage.setBackgroundColor(
                arr.getColor(
                    R.styleable.ArmDisarmButtonView_adb_image_colour,
                    ContextCompat.getColor(
                        context, R.color.home_arm_button_color_2
                    )
                )
            )
        } finally {
            // A TypedArray must be recycled once read; finally ensures that even if a lookup
            // throws.
            arr.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The overlay is visible exactly when disabled, and the inner layout mirrors the same
        // flag.
        binding.disabledView.isVisible = !enabled
        binding.buttonLayout.isEnabled = enabled
    }
}
