/*
 * One-off events: open the details for a request id, or show error text.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestsList

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {
    class NavigateToRequestDetails(val modelId: String) : SideEffect
    class Error(val message: UiText) : SideEffect
}
