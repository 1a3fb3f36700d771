/*
 * A closed set of one-time events: an error carrying displayable text, or navigation to either the
 * requests list or the users list.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestDetails

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {
    class Error(val message: UiText): SideEffect
    object NavigateToRequestsList: SideEffect
    object NavigateToUsersList: SideEffect
}
