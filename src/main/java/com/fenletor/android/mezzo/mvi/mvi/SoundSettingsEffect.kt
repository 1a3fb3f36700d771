/*
 * One-off sound settings events: show a message, or open the volume dialog preset to
 * currentVolume.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface SoundSettingsEffect {
    class ShowMessage(val message: UiText) : SoundSettingsEffect
    class ShowChangeVoluneDialog(val currentVolume: Int) : SoundSettingsEffect
}
