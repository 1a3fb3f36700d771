/*
 * One-shot events the room and group list sends to its screen: return a chosen id and go back,
 * open an action dialog for an item, or show an error.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface RoomGroupListSideEffect {

    class SetRoomGroupAndMoveBack(val roomGroupId: Long) : RoomGroupListSideEffect

    /**
     * canEdit and canDelete are separate flags, so either action can be offered without the other.
     */
    class ShowActionDialog(
        val id: Long,
        val name: String,
        val canEdit: Boolean,
        val canDelete: Boolean,
    ) : RoomGroupListSideEffect

    class ShowError(val message: UiText) : RoomGroupListSideEffect
}
