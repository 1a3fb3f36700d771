/*
 * Shows a modal alert dialog with a title, a message and three text buttons, taking all text from
 * string resources so callers pass only resource ids and click handlers. One composable builds the
 * button row, title and body inside a single AlertDialog, and a private preview renders it inside
 * MezzoTheme. The dialog keeps no state of its own and stays on screen for as long as the caller
 * keeps composing it, so each click handler must change caller state to hide it.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
 * Each label is resolved with stringResource during composition, so an id that does not exist
 * fails when the dialog renders, not at the call site.
 */
@Composable
fun MezzoThreeButtonDialog(
    @StringRes titleResId: Int,
    @StringRes textResId: Int,
    @StringRes positiveButtonTextResId: Int,
    @StringRes negativeButtonTextResId: Int,
    @StringRes neutralButtonTextResId: Int,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onNeutralClick: () -> Unit
) {
    // The empty dismiss handler means back presses and taps outside the dialog do nothing, so the
    // user can leave only through one of the three buttons.
    AlertDialog(
        onDismissRequest = { },
        buttons = {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // With Arrangement.End the three buttons are packed against the right edge in
                // declaration order, so neutral sits leftmost and positive rightmost.
                TextButton(
                    onClick = onNeutralClick,
                    colors = ButtonDefaults.textButtonColors(),
                    content = {
                        Text(
                            text = stringResource(neutralButtonTextResId),
                            color = colorPrimary,
                            fontSize = 16.sp
                        )
                    }
                )

                // The explicit colorPrimary on each Text overrides the content color that
                // textButtonColors would otherwise supply.
                TextButton(
                    onClick = onNegativeClick,
                    colors = ButtonDefaults.textButtonColors(),
                    content = {
                        Text(
                            text = stringResource(negativeButtonTextResId),
                            color = colorPrimary,
                            fontSize = 16.sp
                        )
                    }
                )

                // This 5.dp end padding adds to the row's 8.dp, giving 13.dp between the positive
                // button and the dialog's right edge.
                TextButton(
                    onClick = onPositiveClick,
                    modifier = Modifier.padding(end = 5.dp),
                    colors = ButtonDefaults.textButtonColors(),
                    content = {
                        Text(
                            text = stringResource(positiveButtonTextResId),
                            color = colorPrimary,
                            fontSize = 16.sp
                        )
                    }
                )
            }
        },
        title = {
            Text(
                text = stringResource(titleResId),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Text(
                text = stringResource(textResId),
                modifier = Modifier.padding(top = 5.dp),
                color = alertDialogTextColor,
                fontSize = 16.sp
            )
        },
        backgroundColor = colorPrimaryDark
    )
}

@Preview
@Composable
private fun MezzoThreeButtonDialogPreview() {
    MezzoTheme(false) {
        // The no-op lambdas let the preview render without any host state to hide the dialog.
        MezzoThreeButtonDialog(
            titleResId = R.string.dialog_title,
            textResId = R.string.dialog_message,
            positiveButtonTextResId = R.string.dialog_button_cancel,
            negativeButtonTextResId = R.string.dialog_button_cancel,
            neutralButtonTextResId = R.string.dialog_button_retry,
            onPositiveClick = { },
            onNegativeClick = { },
            onNeutralClick = { }
        )
    }
}
