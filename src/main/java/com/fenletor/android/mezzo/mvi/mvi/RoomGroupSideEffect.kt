/*
 * One-off room group screen events: show a snackbar text, or open an action dialog for a single
 * group.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface RoomGroupSideEffect {
    class ShowSnackbar(val message: UiText) : RoomGroupSideEffect
    class ShowActionDialog(
        val id: Long,
        val name: String,
        val canEdit: Boolean,
        val canDelete: Boolean,
    ) : RoomGroupSideEffect
}
