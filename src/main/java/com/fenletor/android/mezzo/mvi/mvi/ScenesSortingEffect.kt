/*
 * One-off events for the scene sorting screen: show a message, leave the screen, or open an error
 * or warning dialog.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface ScenesSortingEffect {
    class ShowMessage(val message: UiText) : ScenesSortingEffect
    object NavigateBack : ScenesSortingEffect
    object ShowErrorDialog : ScenesSortingEffect
    object ShowWarningDialog : ScenesSortingEffect
}
