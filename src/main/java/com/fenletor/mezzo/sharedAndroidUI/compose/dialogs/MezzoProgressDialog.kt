/*
 * Shows a modal progress dialog, built on Material AlertDialog, with a spinner and a message in
 * the app's dialog colours. Visibility is held in remembered state that starts as true. A dismiss
 * request clears that state only when cancelable is true, and back-press and outside-tap dismissal
 * follow the same flag. Once cleared, the composable draws nothing for as long as it stays in the
 * composition.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.dialogs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import com.fenletor.mezzo.sharedAndroidUI.compose.alertDialogTextColor
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimaryDark

/**
 * Indeterminate progress with a message and no buttons; it stays until the caller stops composing
 * it or, when cancelable, until the user dismisses it.
 */
@Composable
fun MezzoProgressDialog(message: String, cancelable: Boolean = false) {
    // remember keeps shown across recompositions but not after the call leaves composition, so
    // composing the dialog again later shows it again.
    var shown by remember { mutableStateOf(true) }
    // After a dismissal, recompositions with a new message still draw nothing until the composable
    // leaves and re-enters composition.
    if (!shown) return
    // AlertDialog requires confirmButton, so an empty lambda is passed to show no buttons.
    AlertDialog(
        onDismissRequest = { if (cancelable) shown = false },
        confirmButton = {},
        text = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(color = colorPrimary)
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = message, color = alertDialogTextColor, fontSize = 16.sp)
            }
        },
        backgroundColor = colorPrimaryDark,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable
        )
    )
}
