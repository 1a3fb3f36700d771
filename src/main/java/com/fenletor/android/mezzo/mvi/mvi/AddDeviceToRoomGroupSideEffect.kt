/*
 * Sealed side-effect type whose only case carries a UiText error message to show.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface AddDeviceToRoomGroupSideEffect {

    class ShowError(
        val message: UiText
    ) : AddDeviceToRoomGroupSideEffect
}
