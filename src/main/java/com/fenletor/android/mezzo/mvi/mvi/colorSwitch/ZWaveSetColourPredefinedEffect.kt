/*
 * The predefined colour view's only effect: display the carried UiText message once.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface ZWaveSetColourPredefinedEffect {
    class ShowMessage(val message: UiText): ZWaveSetColourPredefinedEffect
}
