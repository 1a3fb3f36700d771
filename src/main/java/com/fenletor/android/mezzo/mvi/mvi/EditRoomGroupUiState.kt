/*
 * Full snapshot of the edit room group screen, holding its device list and its button and progress
 * flags.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

/**
 * roomGroupNumber is nullable, so a state can exist without a group; isError defaults to false.
 */
data class EditRoomGroupUiState(
    val devices: List<DeviceDto>,
    val isProgress: Boolean,
    val roomGroupNumber: Long?,
    val fabState: ViewState,
    val btnEnabled: Boolean,
    val isError: Boolean = false
)
