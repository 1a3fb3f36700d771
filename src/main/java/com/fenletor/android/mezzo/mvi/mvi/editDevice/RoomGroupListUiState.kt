/*
 * Immutable snapshot of the list screen: the items shown, the floating button's state, and whether
 * a sync is running.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.mvi.dto.editDevice.RoomGroupInDeviceDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

data class RoomGroupListUiState(
    val fabState: ViewState,
    val itemList: List<RoomGroupInDeviceDto>,
    val isSyncing: Boolean,
)
