/*
 * Bundles the values a main menu screen shows: the user's name and role, the hub name, an optional
 * avatar URL, and one ItemState per menu entry.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import com.fenletor.android.mezzo.feature.appConfig.ItemState

/**
 * Being a data class, it gets value equality and copy(); userAvatarUrl is the only nullable field.
 */
data class MainMenuUiState(
    val userName: String,
    val userRole: String,
    val hubName: String,
    val userAvatarUrl: String?,

    val home: ItemState,
    val devices: ItemState,
    val users: ItemState,
    val application: ItemState,
    val automation: ItemState,
    val hardware: ItemState,
    val security: ItemState,
    val zWave: ItemState,
    val about: ItemState,
    val aboutApp: ItemState,
    val help: ItemState,
    val cloudLogOut: ItemState,
)
