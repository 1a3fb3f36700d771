package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

/**
 * Immutable state of the cellular operation mode screen.
 *
 * Contains the list of [SimpleCheckedItem] visible to the user and a flag
 * indicating whether a background refresh is in progress.
 */
data class CellularOperationModeState(
    val items: List<SimpleCheckedItem>,
    val isRefreshing: Boolean,
)
