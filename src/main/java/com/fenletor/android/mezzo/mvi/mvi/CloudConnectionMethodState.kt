/*
 * Immutable screen snapshot: selectable items, refresh progress, and exactly one dialog state at a
 * time.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem

data class CloudConnectionMethodState(
    val items: List<SimpleCheckedItem>,
    val isRefreshing: Boolean,
    val dialogState: CloudConnectionDialogState
)
