package com.fenletor.android.mezzo.mvi.view.fragments.compose

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

// Shows each snackbar of the application settings screen in the app's own style.
val applicationSettingsSnackbarLambda: @Composable (SnackbarData) -> Unit = {
    MezzoSnackbar(it)
}
