/*
 * One-off events for the screen, apart from its state: show a snackbar message, ask to confirm
 * deleting one device, or toggle the delete progress dialog.
 */
package com.fenletor.android.mezzo.mvi.viewModel.roomGroup

import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface RoomGroupContentSideEffect {
    class ShowSnackbar(val message: UiText) : RoomGroupContentSideEffect
    class ShowDeleteDialog(val device: DeviceDto) : RoomGroupContentSideEffect
    class ShowDeleteProgressDialog(val show: Boolean) : RoomGroupContentSideEffect
}
