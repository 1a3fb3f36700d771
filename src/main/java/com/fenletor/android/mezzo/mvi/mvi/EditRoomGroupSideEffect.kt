/*
 * One-time commands for the edit room group screen: show a message, go back, or step through
 * deleting a device.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface EditRoomGroupSideEffect {
    class ShowMessage(
        val message: UiText
    ) : EditRoomGroupSideEffect

    object MoveBack : EditRoomGroupSideEffect

    class ShowDeleteDialog(
        val device: DeviceDto
    ) : EditRoomGroupSideEffect

    /**
     * Showing and hiding the progress dialog are separate effects, so each show needs its own hide
     * to close the dialog.
     */
    object ShowDeleteProgressDialog : EditRoomGroupSideEffect

    object HideDeleteProgressDialog : EditRoomGroupSideEffect
}
