/*
 * One-off events from the view model: an error text, or navigation carrying the model id.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePassword

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {
    class Error(val message: UiText) : SideEffect
    class NavigateToEditUser(val modelId: String) : SideEffect
}
