/*
 * Holds a single composable that renders snackbar data with MezzoSnackbar for the external antenna
 * mode screen. It has no sample screen states.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

/**
 * As a val of an object, the lambda is created once and reused.
 */
internal object `ComposableSingletons$ExternalAntennaModeScreenKt` {
  /**
   * Snackbar content.
   */
  internal val lambda_1: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData: SnackbarData ->
    MezzoSnackbar(snackbarData = snackbarData)
  }
}
