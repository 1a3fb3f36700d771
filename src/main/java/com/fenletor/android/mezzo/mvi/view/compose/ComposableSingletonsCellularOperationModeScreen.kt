/*
 * Holds fixed composable lambdas for the cellular operation mode screen. One renders each snackbar
 * through MezzoSnackbar. The other two build CellularOperationModeScreen from hard-coded states: a
 * loaded list of three SimpleCheckedItem entries, and a loading state with an empty list. Each
 * sample screen gets its own SnackbarHostState and selection and more-info handlers with empty
 * bodies.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.fenletor.android.mezzo.mvi.mvi.CellularOperationModeState
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

/**
 * Each lambda is a val of this object, so it is built once and the same instance is returned on
 * every read. A new SnackbarHostState is still made each time a screen lambda's body runs. Item
 * texts come from the platform's android.R.string, and tags 0, 1 and 2 follow list order.
 */
internal object `ComposableSingletons$CellularOperationModeScreenKt` {
  /**
   * Snackbar content.
   */
  internal val lambda_1: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData: SnackbarData ->
    MezzoSnackbar(snackbarData = snackbarData)
  }

  /**
   * Screen with three items, the first one checked.
   */
  internal val lambda_2: @Composable () -> Unit = {
    CellularOperationModeScreen(
        state = CellularOperationModeState(
            items = listOf(
                SimpleCheckedItem(
                    tag = 0,
                    textRes = android.R.string.ok,
                    isChecked = true
                ),
                SimpleCheckedItem(
                    tag = 1,
                    textRes = android.R.string.cancel,
                    isChecked = false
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
    CellularOperationModeScreen(
        state = CellularOperationModeState(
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
