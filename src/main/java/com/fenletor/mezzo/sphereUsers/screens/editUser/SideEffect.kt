/*
 * One-time events for the edit-user screen, such as navigation, popups, a PIN to show or an error.
 * They are a separate type from the screen state.
 */
package com.fenletor.mezzo.sphereUsers.screens.editUser

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect{
    object NavigateToUsersList : SideEffect
    /**
     * message is an Int here, while Error below carries a UiText.
     */
    class ShowPopupInfo(val message: Int) : SideEffect
    class ShowPinCode(val pin: String) : SideEffect
    class Error(val message: UiText) : SideEffect
    class NavigateToChangePassword(val userId: Int, val modelId: String) : SideEffect
    class NavigateToChangePinCode(val sphereUserId: Int) : SideEffect
}
