/*
 * One-off screen events; Error carries a message to display.
 */
package com.fenletor.mezzo.programOptions.screens.mezzoErrors

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SideEffect {
    class Error(val message: UiText): SideEffect
}
