/*
 * Immutable state holding the device list and a progress flag.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.DeviceDto

data class AddDeviceToRoomGroupUiState(
    val devices: List<DeviceDto>,
    val isProgress: Boolean
)
