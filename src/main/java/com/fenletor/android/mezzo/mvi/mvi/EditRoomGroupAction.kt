/*
 * User intents for editing a room group: save under the typed name, or long-press or delete a
 * single device, which is passed as its DeviceDto.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.DeviceDto

sealed interface EditRoomGroupAction {
    class OnSaveClick(
        val name: String
    ) : EditRoomGroupAction

    class OnDeviceLongClick(
        val device: DeviceDto
    ) : EditRoomGroupAction

    class OnDeleteClick(
        val device: DeviceDto
    ) : EditRoomGroupAction
}
