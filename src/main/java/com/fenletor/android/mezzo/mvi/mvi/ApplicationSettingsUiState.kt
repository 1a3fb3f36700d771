/*
 * Immutable state for application settings, holding one entry per settings button.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.ItemViewState

/**
 * Of its seven buttons, only syncAllButton is typed ItemViewState; the other six are ItemState.
 */
data class ApplicationSettingsUiState(
    val syncAllButton: ItemViewState,
    val notificationSettingsButton: ItemState,
    val alertContactsButton: ItemState,
    val trustedSsidsButton: ItemState,
    val remindersButton: ItemState,
    val dataCleansingButton: ItemState,
    val cameraSettingsButton: ItemState
)
