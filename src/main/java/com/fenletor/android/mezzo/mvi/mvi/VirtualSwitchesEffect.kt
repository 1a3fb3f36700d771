/*
 * Effect type whose ShowError variant carries the UiText message to display.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

interface VirtualSwitchesEffect {
    class ShowError(val message: UiText) : VirtualSwitchesEffect
}
