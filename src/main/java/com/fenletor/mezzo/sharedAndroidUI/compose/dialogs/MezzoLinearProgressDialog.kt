/*
 * Shows a button-less modal Material alert dialog with an optional bold white title, a message
 * string resource and a determinate linear progress bar. MezzoLinearProgressDialog builds the
 * dialog shell and hands the message and progress unchanged to MezzoLinearProgressDialogContent
 * for the body. Callers move the bar by recomposing with a new progress value.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

import com.fenletor.mezzo.sharedAndroidUI.R
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.alertDialogTextColor
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimaryDark
import com.fenletor.mezzo.sharedAndroidUI.compose.textDescriptionColor

@Composable
fun MezzoLinearProgressDialogContent(
    @StringRes messageResId: Int,
    progress: Float
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Messages longer than four lines are cut with an ellipsis, so the progress bar below
        // stays in view.
        Text(
            text = stringResource(id = messageResId),
            color = alertDialogTextColor,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )

        Spacer(modifier = Modifier.height(14.dp))

        // Progress is a fraction, so 0.5f fills half the width; the unfilled track uses the
        // description color at 30% alpha.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth(),
            color = colorPrimary,
            backgroundColor = textDescriptionColor.copy(alpha = 0.3f)
        )
    }
}

@Composable
fun MezzoLinearProgressDialog(
    @StringRes messageResId: Int,
    progress: Float,
    @StringRes titleResId:  Int? = null,
    cancelable: Boolean = false
) {

    // The dismiss request is empty, so the dialog leaves the screen only when the caller stops
    // composing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
        },
        dismissButton = null,
        title = titleResId?.let {
            {
                Text(
                    text = stringResource(id = it),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        text = {
            MezzoLinearProgressDialogContent(messageResId, progress)
        },
        backgroundColor = colorPrimaryDark,
        properties = DialogProperties(
            dismissOnBackPress = cancelable,
            dismissOnClickOutside = cancelable
        )
    )
}

@Preview(showBackground = true)
@Composable
private fun MezzoLinearProgressDialogPreview() {
    MezzoTheme(true) {
        // Previews the dialog half filled and with no title.
        MezzoLinearProgressDialog(R.string.dialog_replace_please_wait, 0.5f)
    }
}
