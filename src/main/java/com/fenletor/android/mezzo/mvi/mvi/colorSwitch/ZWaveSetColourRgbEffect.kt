/*
 * The RGB colour view's only effect type, telling it to display a UiText message.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface ZWaveSetColourRgbEffect {
    class ShowMessage(
        val message: UiText,
    ): ZWaveSetColourRgbEffect
}
