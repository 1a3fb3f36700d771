/*
 * Holds, for the home screen, a label and view state for each of six buttons, plus view states for
 * two panels.
 */
package com.fenletor.android.mezzo.feature.home

import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class HomeScreenUiState (
    val securityButton: ItemState,
    val devicesButton: ItemState,
    val scenesButton: ItemState,
    val camerasButton: ItemState,
    val energyButton: ItemState,
    val healthButton: ItemState,
    val eventsPanel: ViewState,
    val armDisarmPanel: ViewState
)
