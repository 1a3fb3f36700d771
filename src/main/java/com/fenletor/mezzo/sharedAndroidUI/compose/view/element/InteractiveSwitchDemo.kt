/*
 * Shows a vertical gallery of MezzoSwitch examples on a dark column, each one under a text label
 * naming the state it shows. Only the first switch is interactive: it reads and writes a
 * remembered Boolean, so toggling it recomposes with the new value. The others pass fixed mixes of
 * checked, enabled and inProgress with a no-op callback. All of them share the same four colour
 * arguments, so they differ only in those flags.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.view.element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimaryDark
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor

@Composable
fun InteractiveSwitchDemo() {
    // Kept in remember so the value survives recomposition; without it, each recomposition would
    // reset the switch to unchecked. It is lost when the activity is recreated, since
    // rememberSaveable is not used.
    var isChecked by remember { mutableStateOf(false) }

    // Background comes before padding, so the dark colour also fills the 16.dp inset. Each label
    // and switch is spaced 16.dp apart and aligned to the start edge.
    Column(
        modifier = Modifier
            .background(colorPrimaryDark)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Interactive Switch:",
            color = textColor,
            fontSize = 16.sp
        )

        // The callback writes the new value back into isChecked, and that write is what lets this
        // switch change position.
        MezzoSwitch(
            checked = isChecked,
            onCheckedChange = { isChecked = it },
            elevation = colorPrimary,
            elevationPressed = Color(0xFFCED1C7),
            thumbColor = Color.White,
            trackColor = Color(0xFF9E9E9E)

        )

        Text(
            text = "Checked State:",
            color = textColor,
            fontSize = 16.sp
        )

        // Here checked is a constant and the callback is empty, so the next composition still
        // passes true whatever the user does.
        MezzoSwitch(
            checked = true,
            onCheckedChange = {},
            elevation = colorPrimary,
            elevationPressed = Color(0xFFCED1C7),
            thumbColor = Color.White,
            trackColor = Color(0xFF9E9E9E)
        )

        Text(
            text = "Unchecked State:",
            color = textColor,
            fontSize = 16.sp
        )

        MezzoSwitch(
            checked = false,
            onCheckedChange = {},
            elevation = colorPrimary,
            elevationPressed = Color(0xFFCED1C7),
            thumbColor = Color.White,
            trackColor = Color(0xFF9E9E9E)
        )

        Text(
            text = "Disabled State:",
            color = textColor,
            fontSize = 16.sp
        )

        MezzoSwitch(
            enabled = false,
            checked = true,
            onCheckedChange = {},
            elevation = colorPrimary,
            elevationPressed = Color(0xFFCED1C7),
            thumbColor = Color.White,
            trackColor = Color(0xFF9E9E9E)
        )

        Text(
            text = "In Progress State (Unchecked):",
            color = textColor,
            fontSize = 16.sp
        )

        // Sets inProgress while unchecked. The next switch pairs it with checked = true so both
        // positions can be compared.
        MezzoSwitch(
            inProgress = true,
            checked = false,
            onCheckedChange = {},
            elevation = colorPrimary,
            elevationPressed = Color(0xFFCED1C7),
            thumbColor = Color.White,
            trackColor = Color(0xFF9E9E9E)
        )

        Text(
            text = "In Progress State (Checked):",
            color = textColor,
            fontSize = 16.sp
        )

        MezzoSwitch(
            inProgress = true,
            checked = true,
            onCheckedChange = {},
            elevation = colorPrimary,
            elevationPressed = Color(0xFFCED1C7),
            thumbColor = Color.White,
            trackColor = Color(0xFF9E9E9E)
        )

        Text(
            text = "In Progress + Disabled:",
            color = textColor,
            fontSize = 16.sp
        )

        // Sets all three flags together so inProgress and disabled can be seen at once.
        MezzoSwitch(
            inProgress = true,
            enabled = false,
            checked = true,
            onCheckedChange = {},
            elevation = colorPrimary,
            elevationPressed = Color(0xFFCED1C7),
            thumbColor = Color.White,
            trackColor = Color(0xFF9E9E9E)
        )
    }
}
