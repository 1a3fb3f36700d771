/*
 * One-off Z-Wave settings events, whose only kind shows a message.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

interface ZWaveSettingsEffect {
    class ShowMessage(val message:UiText) : ZWaveSettingsEffect
}
