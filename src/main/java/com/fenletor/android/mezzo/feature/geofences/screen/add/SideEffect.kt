/*
 * One-off screen events: an error message to show, or a navigation request.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.add

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {
    class Error(val message: UiText) : SideEffect
    object NavigateBack : SideEffect
    object NavigateToSearchAddress : SideEffect
}
