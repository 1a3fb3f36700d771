/*
 * Sealed action type whose only case reports a selected DeviceDto.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.DeviceDto

sealed interface AddDeviceToRoomGroupAction {
    class DeviceSelected(
        val device: DeviceDto
    ) : AddDeviceToRoomGroupAction
}
