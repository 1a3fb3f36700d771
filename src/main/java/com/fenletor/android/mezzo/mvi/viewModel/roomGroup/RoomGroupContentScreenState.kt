/*
 * Immutable screen state: a progress flag and two separately kept device lists.
 */
package com.fenletor.android.mezzo.mvi.viewModel.roomGroup

import com.fenletor.android.mezzo.mvi.dto.DeviceDto

data class RoomGroupContentScreenState(
    val inProgress: Boolean,
    val wirelessDevices: List<DeviceDto>,
    val zWaveDevices: List<DeviceDto>,
)
