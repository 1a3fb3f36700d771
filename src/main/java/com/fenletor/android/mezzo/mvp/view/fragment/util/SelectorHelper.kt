/*
 * Builds a background selector that is transparent while the view is enabled and translucent grey
 * while it is disabled.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.util

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable

object SelectorHelper {
    private val transparentGreyDrawable = ColorDrawable(TRANSPARENT_GREY)
    private val transparentDrawable = ColorDrawable(android.graphics.Color.TRANSPARENT)

    @JvmStatic
    val colorSelectorDrawable: StateListDrawable
        get() {
            // Each read builds a new StateListDrawable, but all of them share the same two
            // ColorDrawable instances.
            val sld = StateListDrawable()
            sld.addState(intArrayOf(android.R.attr.state_enabled), transparentDrawable)
            // The negated attribute matches the not-enabled state.
            sld.addState(intArrayOf(-android.R.attr.state_enabled), transparentGreyDrawable)
            return sld
        }

    private const val TRANSPARENT_GREY = -868928203
}
