/*
 * Pads a view away from the system bars. On each insets pass it sets every margin to that side's
 * bar inset plus the extra amount, skipping disabled sides, and then consumes the insets.
 */
package com.fenletor.android.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Enables edge-to-edge support for the current android view.
 */
public fun View.enableEdgeToEdgeSupport(
    additionalLeftMargin: Int = 0,
    additionalRightMargin: Int = 0,
    additionalTopMargin: Int = 0,
    additionalBottomMargin: Int = 0,
    disableSetLeftMargin: Boolean = false,
    disableSetRightMargin: Boolean = false,
    disableSetTopMargin: Boolean = false,
    disableSetBottomMargin: Boolean = false
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The cast throws ClassCastException if the view's layout params are not
        // MarginLayoutParams, so the parent must supply them.
        val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
        if (!disableSetLeftMargin) mlp.leftMargin = insets.left + additionalLeftMargin
        if (!disableSetRightMargin) mlp.rightMargin = insets.right + additionalRightMargin
        if (!disableSetTopMargin) mlp.topMargin =  insets.top + additionalTopMargin
        if (!disableSetBottomMargin) mlp.bottomMargin = insets.bottom + additionalBottomMargin
        // Assigning the params back requests a layout so the new margins take effect.
        v.layoutParams = mlp
        WindowInsetsCompat.CONSUMED
    }
}
