/*
 * Bundles a toolbar title with an optional menu resource and its click listener as one value.
 */
package com.fenletor.android.mezzo.zwaveDetails

import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar

data class ToolbarState(
    val title: String,
    val menu: Menu? = null
) {
    data class Menu(@MenuRes val menu: Int,
                    val menuOnClickListener: Toolbar.OnMenuItemClickListener)
}
