/*
 * Shows a Material alert dialog with a title, a message and two text buttons, all read from string
 * resources and colored with shared theme values. The dialog never hides itself, so the caller
 * controls whether it is shown and must remove it from composition inside onPositiveClick or
 * onNegativeClick. A design-time preview renders it with sample strings inside MezzoTheme.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenletor.mezzo.sharedAndroidUI.R
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.alertDialogTextColor
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimaryDark

/**
 * Each id is resolved with stringResource during composition, so an id that matches no string
 * resource throws when the dialog is composed rather than showing empty text.
 */
@Composable
fun MezzoTwoButtonDialog(
    @StringRes titleResId: Int,
    @StringRes textResId: Int,
    @StringRes positiveButtonTextResId: Int,
    @StringRes negativeButtonTextResId: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    // The positive action goes in confirmButton and the negative one in dismissButton, so the
    // Material dialog places the negative button before the positive one in its button row.
    AlertDialog(
        // Dismissing from outside is ignored; the dialog is closed only through its buttons.
        onDismissRequest = {},
        confirmButton = {
            TextButton(
                onClick = onPositiveClick,
                modifier = Modifier.padding(end = 5.dp),
                colors = ButtonDefaults.textButtonColors()
            ) {
                // The 5.dp end padding on this button keeps the positive action from sitting flush
                // against the dialog's end edge.
                Text(
                    text = stringResource(id = positiveButtonTextResId),
                    color = colorPrimary,
                    fontSize = 16.sp
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onNegativeClick,
                colors = ButtonDefaults.textButtonColors()
            ) {
                // This label uses the same color and size as the positive one, so the two buttons
                // differ only by their text and position.
                Text(
                    text = stringResource(id = negativeButtonTextResId),
                    color = colorPrimary,
                    fontSize = 16.sp
                )
            }
        },
        title = {
            Text(
                text = stringResource(id = titleResId),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Text(
                text = stringResource(id = textResId),
                modifier = Modifier.padding(top = 5.dp),
                color = alertDialogTextColor,
                fontSize = 16.sp
            )
        },
        backgroundColor = colorPrimaryDark
    )
}

@Preview("Default")
@Composable
private fun MezzoTwoButtonDialogPreview() {
    MezzoTheme(false) {
        // Both callbacks are empty, so clicking either button in an interactive preview leaves the
        // dialog on screen.
        MezzoTwoButtonDialog(
            titleResId = R.string.dialog_title,
            textResId = R.string.dialog_message,
            positiveButtonTextResId = R.string.dialog_button_ok,
            negativeButtonTextResId = R.string.dialog_button_cancel,
            onPositiveClick = {},
            onNegativeClick = {},
        )
    }
}
