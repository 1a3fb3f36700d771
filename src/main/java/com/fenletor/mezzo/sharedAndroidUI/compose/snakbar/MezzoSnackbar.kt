/*
 * Shows a Material Snackbar for the given SnackbarData, using the app's colors: colorPrimaryDark
 * for the background, textColor for the message and colorPrimary for the action label.
 */
package com.fenletor.mezzo.sharedAndroidUI.compose.snakbar

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimaryDark
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor

@Composable
fun MezzoSnackbar(snackbarData: SnackbarData) {
    Snackbar(
        snackbarData = snackbarData,
        backgroundColor = colorPrimaryDark,
        contentColor = textColor,
        actionColor = colorPrimary,
    )
}
