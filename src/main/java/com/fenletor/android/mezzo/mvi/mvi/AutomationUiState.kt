/*
 * Immutable UI state holding one ItemState for each automation button: timers, geofences, rooms
 * and groups.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.feature.appConfig.ItemState

data class AutomationUiState(
    val timersButton: ItemState,
    val geofencesButton: ItemState,
    val roomsButton: ItemState,
    val groupsButton: ItemState
)
