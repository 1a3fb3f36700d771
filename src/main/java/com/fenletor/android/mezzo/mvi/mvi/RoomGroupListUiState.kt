/*
 * Immutable snapshot of the room group list screen: its items, FAB view state and a syncing flag.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.RoomGroupDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class RoomGroupListUiState(
    val fabState: ViewState,
    val itemList: List<RoomGroupDto>,
    val isSyncing: Boolean,
)
