/*
 * Sealed hierarchy of two device actions whose subclasses are plain classes, so instances compare
 * by identity, not by device.
 */
package com.fenletor.android.mezzo.mvi.viewModel.roomGroup

import androidx.compose.runtime.Stable
import com.fenletor.android.mezzo.mvi.dto.DeviceDto

sealed interface RoomGroupContentAction {
    @Stable
    class OnDeviceLongClick(val device: DeviceDto) : RoomGroupContentAction

    @Stable
    class OnDeleteClick(val device: DeviceDto) : RoomGroupContentAction
}
