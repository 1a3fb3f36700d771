/*
 * Holds the label and ViewState for each of the seven buttons on the factory-default screen, one
 * ItemState per button.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.feature.appConfig.ItemState

data class FactoryDefaultUiState(
        val generalOptionsButton: ItemState,
        val usersKeysButton: ItemState,
        val wirelessDevicesButton: ItemState,
        val zWaveDevicesButton: ItemState,
        val scenesButton: ItemState,
        val energyButton: ItemState,
        val resetAllButton: ItemState,
)
