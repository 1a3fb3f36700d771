/*
 * Draws one row for a VirtualSwitch: its numbered label on the left and, on the right, either a
 * switch or a spinner while isSubmitting is true. The switch shows the item's state and does not
 * keep its own. A tap only passes the item to onToggle, so the row changes only when the caller
 * supplies an updated item or flags.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.virtual.switches.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor

/**
 * One virtual switch: its number and an on/off switch, or a spinner while its change is sent.
 */
@Composable
fun VirtualSwitchItem(
    item: VirtualSwitch,
    enabled: Boolean,
    isSubmitting: Boolean,
    onToggle: (VirtualSwitch) -> Unit
) {
    // At least 56 dp tall and full width, with the label and control centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take the free width and pushes the control to the end.
        Text(
            text = stringResource(R.string.scene_virtual_switch_replaceable, item.number),
            color = textColor,
            fontSize = 16.sp,
            modifier = Modifier.weight(1f)
        )
        Box(contentAlignment = Alignment.Center) {
            // The spinner replaces the switch, so a row being submitted cannot be tapped again.
            if (isSubmitting) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colorPrimary)
            } else {
                // checked is derived from isOff, for example isOff = true shows off; the new value
                // from onCheckedChange is ignored and the whole item goes to onToggle.
                Switch(
                    checked = !item.isOff,
                    enabled = enabled,
                    onCheckedChange = { onToggle(item) }
                )
            }
        }
    }
}
