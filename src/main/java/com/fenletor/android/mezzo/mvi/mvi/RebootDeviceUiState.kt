/*
 * Render state of the reboot screen: whether the reboot dialog shows, the remaining timer value as
 * an Int, and an ItemState for each reboot button.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.feature.appConfig.ItemState

data class RebootDeviceUiState(
    val isRebootDialogShowing: Boolean,
    val restRebootTimerTime: Int,
    val rebootDeviceButton: ItemState,
    val rebootNetworkButton: ItemState,
    val rebootZWaveButton: ItemState,
    val rebootTwrButton: ItemState,
)
