/*
 * Sets the text colours once at construction from two colour resources and leaves the rest of the
 * Material radio button unchanged.
 */
package com.fenletor.android.mezzo.scenes.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.radiobutton.MaterialRadioButton
import com.fenletor.android.mezzo.R

/**
 * A radio button whose text takes the accent colour while it is checked.
 */
class ColoredTextRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    /**
     * State lists are matched from the top, and the empty state set matches every state, so it
     * must come last. If it came first, checked buttons would also get the unchecked colour.
     */
    init {
        setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(
                    ContextCompat.getColor(context, R.color.scene_radio_checked_text),
                    ContextCompat.getColor(context, R.color.scene_radio_unchecked_text)
                )
            )
        )
    }
}
