/*
 * Holds fixed composable lambdas for the firmware update mode screen. One renders snackbars with
 * MezzoSnackbar. The other two build FirmwareUpdateModeScreen from hard-coded
 * FirmwareUpdateModeState values: a loaded three-item list and a loading state with no items.
 * Handlers have empty bodies, and each sample makes its own SnackbarHostState.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.fenletor.android.mezzo.mvi.mvi.FirmwareUpdateModeState
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

/**
 * Each lambda is a val, built once and reused. Unlike the other list samples, lambda_2 checks the
 * middle item, tag 1, so that sample shows a selection other than the first entry. Item texts come
 * from android.R.string.
 */
internal object `ComposableSingletons$FirmwareUpdateModeScreenKt` {
  /**
   * Snackbar content.
   */
  internal val lambda_1: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData: SnackbarData ->
    MezzoSnackbar(snackbarData = snackbarData)
  }

  /**
   * Screen with three items, the second one checked.
   */
  internal val lambda_2: @Composable () -> Unit = {
    FirmwareUpdateModeScreen(
        state = FirmwareUpdateModeState(
            items = listOf(
                SimpleCheckedItem(
                    tag = 0,
                    textRes = android.R.string.ok,
                    isChecked = false
                ),
                SimpleCheckedItem(
                    tag = 1,
                    textRes = android.R.string.cancel,
                    isChecked = true
                ),
                SimpleCheckedItem(
                    tag = 2,
                    textRes = android.R.string.copy,
                    isChecked = false
                )
            ),
            loadingProgress = false
        ),
        snackbarHostState = SnackbarHostState(),
        onItemSelected = {
        },
        onMoreInfoClicked = {
        })
  }

  /**
   * Screen while loading, with no items.
   */
  internal val lambda_3: @Composable () -> Unit = {
    FirmwareUpdateModeScreen(
        state = FirmwareUpdateModeState(
            items = emptyList(),
            loadingProgress = true
        ),
        snackbarHostState = SnackbarHostState(),
        onItemSelected = {
        },
        onMoreInfoClicked = {
        })
  }
}
