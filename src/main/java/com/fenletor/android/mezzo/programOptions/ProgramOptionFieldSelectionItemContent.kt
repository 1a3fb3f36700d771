package com.fenletor.android.mezzo.programOptions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.fenletor.mezzo.sharedAndroidUI.compose.getTextColor

/**
 * Text content of a selection dropdown menu item.
 *
 * @param value The value to be displayed.
 */
internal class ProgramOptionFieldSelectionItemContent(
    private val value: String
) {
    /**
     * As a RowScope extension, this can only be called inside a Row-based slot, such as a dropdown
     * menu item.
     */
    @Composable
    fun RowScope.Content() {
        Text(
            text = value,
            color = getTextColor()
        )
    }
}
