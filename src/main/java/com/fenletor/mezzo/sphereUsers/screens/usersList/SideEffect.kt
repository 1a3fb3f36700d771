/*
 * One-shot events the list screen handles: opening a user for editing, or showing an error.
 */
package com.fenletor.mezzo.sphereUsers.screens.usersList

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {

    class NavigateToEditUser(
        val modelId: String,
        val isCurrent: Boolean
    ) : SideEffect

    class Error(val message: UiText) : SideEffect
}
