/*
 * Shows a Material alert dialog with a title, a message and one confirm button, all read from
 * string resources, in the app's dark colors, and previews it inside MezzoTheme. Visibility
 * belongs to the caller: both the button click and a dismiss request are only forwarded as
 * callbacks, so the dialog stays shown until the caller stops composing it.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.dialogs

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
 * onDismissRequest defaults to a no-op, so without one, tapping outside or pressing back leaves
 * the dialog on screen.
 */
@Composable
fun MezzoOneButtonDialog(
    titleResId: Int,
    textResId: Int,
    buttonTextResId: Int,
    doOnButtonClick: () -> Unit,
    onDismissRequest: () -> Unit = {}
) {
    // No dismissButton is given, so the confirm slot holds the only button.
    AlertDialog(onDismissRequest = onDismissRequest,
        confirmButton = {
            val buttonColors = ButtonDefaults.textButtonColors()
            TextButton(
                onClick = doOnButtonClick,
                modifier = Modifier.padding(end = 5.dp),
                colors = buttonColors
            ) {
                // The explicit color here takes precedence over the content color from
                // textButtonColors, so the label is drawn in colorPrimary.
                Text(
                    text = stringResource(buttonTextResId),
                    color = colorPrimary,
                    fontSize = 16.sp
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
private fun MezzoOneButtonDialogPreview() {
    MezzoTheme(false) {
        // Both callbacks are empty, so the preview shows only the static layout.
        MezzoOneButtonDialog(
            titleResId = R.string.dialog_title,
            textResId = R.string.dialog_message,
            buttonTextResId = R.string.dialog_button_ok,
            doOnButtonClick = {  },
            onDismissRequest = {}
        )
    }
}
