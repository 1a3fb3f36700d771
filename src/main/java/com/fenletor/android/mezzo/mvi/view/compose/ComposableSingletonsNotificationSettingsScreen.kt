/*
 * Holds fixed composable lambdas for the notification settings screen. One renders snackbars with
 * MezzoSnackbar. Two content lambdas take the PaddingValues that Scaffold supplies and build
 * NotificationSettingsScreen with hard-coded NotificationSettingsScreenState values. Two more wrap
 * those content lambdas in a full-size Scaffold. The samples cover portrait with mixed flags and
 * landscape while loading with every flag off.
 */
package com.fenletor.android.mezzo.mvi.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenletor.android.mezzo.mvi.dto.NotificationSettingsDto
import com.fenletor.android.mezzo.mvi.mvi.NotificationSettingsScreenState
import com.fenletor.mezzo.sharedAndroidUI.compose.snakbar.MezzoSnackbar

/**
 * All members are vals of this object, created once and reused. The content lambdas pass
 * innerPadding to Modifier.padding, so the screen is laid out inside the area Scaffold reserves.
 * In lambda_2 the thirteen NotificationSettingsDto flags alternate starting from true:
 * carrierChange true, pppoePassActive false, and so on down to sdCardRemove true, which gives
 * seven on and six off.
 */
internal object `ComposableSingletons$NotificationSettingsScreenKt` {
  /**
   * Snackbar content.
   */
  internal val lambda_1: @Composable (snackbarData: SnackbarData) -> Unit = { snackbarData: SnackbarData ->
    MezzoSnackbar(snackbarData = snackbarData)
  }

  /**
   * Portrait screen with alternating settings.
   */
  internal val lambda_2: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
    NotificationSettingsScreen(
        modifier = Modifier.padding(paddingValues = innerPadding),
        state = NotificationSettingsScreenState(
            loadingProgress = false,
            notificationSettings = NotificationSettingsDto(
                carrierChange = true,
                pppoePassActive = false,
                pppoePassRemainActive = true,
                pppoePassTypeChange = false,
                parentalControlBlockActive = true,
                parentalControlAllowActive = false,
                powerChange = true,
                batteryChange = false,
                batteryLeft = true,
                batteryWarning = false,
                wifiRadioChange = true,
                wifiDeviceIsFree = false,
                sdCardRemove = true
            )
        ),
        isLandscape = false,
        snackbarHostState = SnackbarHostState(),
        onCheckedChanged = {
        },
        onMoreInfoClicked = {
        })
  }

  /**
   * Runs lambda_2 as the Scaffold content so the portrait sample gets real padding values. The
   * reference to lambda_2 is read only when this body runs, after the object is set up, so the
   * order of the vals does not matter.
   */
  internal val lambda_3: @Composable () -> Unit = {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = `ComposableSingletons$NotificationSettingsScreenKt`.lambda_2
    )
  }

  /**
   * Landscape screen while loading, with all settings off.
   */
  internal val lambda_4: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
    NotificationSettingsScreen(
        modifier = Modifier.padding(paddingValues = innerPadding),
        state = NotificationSettingsScreenState(
            loadingProgress = true,
            notificationSettings = NotificationSettingsDto(
                carrierChange = false,
                pppoePassActive = false,
                pppoePassRemainActive = false,
                pppoePassTypeChange = false,
                parentalControlBlockActive = false,
                parentalControlAllowActive = false,
                powerChange = false,
                batteryChange = false,
                batteryLeft = false,
                batteryWarning = false,
                wifiRadioChange = false,
                wifiDeviceIsFree = false,
                sdCardRemove = false
            )
        ),
        isLandscape = true,
        snackbarHostState = SnackbarHostState(),
        onCheckedChanged = {
        },
        onMoreInfoClicked = {
        })
  }

  /**
   * Runs lambda_4 as the content of a full-size Scaffold. This gives the landscape loading sample,
   * with isLandscape true and every flag false, the same padding path as the portrait sample.
   */
  internal val lambda_5: @Composable () -> Unit = {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = `ComposableSingletons$NotificationSettingsScreenKt`.lambda_4
    )
  }
}
