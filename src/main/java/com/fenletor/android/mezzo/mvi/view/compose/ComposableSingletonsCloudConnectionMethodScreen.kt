/*
 * Holds fixed composable lambdas for the cloud connection method screen. One renders snackbars
 * with MezzoSnackbar. Three build CloudConnectionMethodScreen from hard-coded
 * CloudConnectionMethodState values that also carry a dialog state. Only the two-item sample sets
 * that dialog state to Rebooting; the other two use None. Every sample passes its own
 * SnackbarHostState and four handlers with empty bodies: item selection, more info, and reboot
 * confirm and dismiss.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionDialogState
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionMethodState
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

/**
 * Lambdas are vals of this object, so each is created once and reused on every read. The three
 * screen samples differ in three ways: item count (three, two or zero), loadingProgress (only the
 * last is true), and selectedItemDialogState. Only lambda_3 passes
 * CloudConnectionDialogState.Rebooting, built with the arguments 20 and 45. Changing either number
 * changes only what that sample shows. Item texts use platform strings from android.R.string, with
 * tags numbered from 0 in list order and only tag 0 checked.
 */
internal object `ComposableSingletons$CloudConnectionMethodScreenKt` {
  /**
   * Snackbar content.
   */
  internal val lambda_1: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData: SnackbarData ->
    MezzoSnackbar(snackbarData = snackbarData)
  }

  /**
   * Screen with three items, the first one checked, and no dialog.
   */
  internal val lambda_2: @Composable () -> Unit = {
    CloudConnectionMethodScreen(
        state = CloudConnectionMethodState(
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
            loadingProgress = false,
            selectedItemDialogState = CloudConnectionDialogState.None
        ),
        snackbarHostState = SnackbarHostState(),
        onItemSelected = {
        },
        onMoreInfoClicked = {
        },
        onConfirmReboot = {
        },
        onDismissReboot = {
        })
  }

  /**
   * Screen with two items while the reboot dialog is shown.
   */
  internal val lambda_3: @Composable () -> Unit = {
    CloudConnectionMethodScreen(
        state = CloudConnectionMethodState(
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
                )
            ),
            loadingProgress = false,
            selectedItemDialogState = CloudConnectionDialogState.Rebooting(20, 45)
        ),
        snackbarHostState = SnackbarHostState(),
        onItemSelected = {
        },
        onMoreInfoClicked = {
        },
        onConfirmReboot = {
        },
        onDismissReboot = {
        })
  }

  /**
   * Screen while loading, with no items.
   */
  internal val lambda_4: @Composable () -> Unit = {
    CloudConnectionMethodScreen(
        state = CloudConnectionMethodState(
            items = emptyList(),
            loadingProgress = true,
            selectedItemDialogState = CloudConnectionDialogState.None
        ),
        snackbarHostState = SnackbarHostState(),
        onItemSelected = {
        },
        onMoreInfoClicked = {
        },
        onConfirmReboot = {
        },
        onDismissReboot = {
        })
  }
}
