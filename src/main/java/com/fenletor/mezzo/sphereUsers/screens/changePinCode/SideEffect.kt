/*
 * One-time events: show an error message or navigate to user editing.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePinCode

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

internal sealed interface SideEffect {
  class Error(val message: UiText) : SideEffect
  object NavigateToEditUser : SideEffect
}
