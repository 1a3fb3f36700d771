/*
 * Draws a settings row with a title, an optional subtitle below it and a MezzoSwitch at the end.
 * The first overload does the layout; the second takes the subtitle as a required positional
 * argument and passes its isEnabled on as enabled. The row holds no checked state of its own, so
 * the caller must pass the new value back through isChecked.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor
import com.fenletor.mezzo.sharedAndroidUI.compose.view.element.MezzoSwitch

/**
 * A row with a title, an optional subtitle and a switch that reports the new checked state.
 */
@Composable
fun MezzoItemSwitchView(
    title: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes all the width left after the switch, so the switch stays at the
        // right edge and long titles wrap.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = textColor, fontSize = 16.sp)
            // A null or empty subtitle adds no second line, so the row is just the title.
            if (!subtitle.isNullOrEmpty()) {
                Text(text = subtitle, color = textDescriptionColor, fontSize = 13.sp)
            }
        }
        // The switch's listener is the caller's callback itself, with no state in between.
        MezzoSwitch(
            checked = isChecked,
            onCheckedClickListener = onCheckedChange,
            enabled = enabled,
        )
    }
}

@Composable
fun MezzoItemSwitchView(
    title: String,
    subtitle: String?,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // Named arguments keep the required subtitle and isEnabled from landing in the wrong
    // parameters of the main overload.
    MezzoItemSwitchView(title, isChecked, onCheckedChange, modifier, subtitle, isEnabled)
}
