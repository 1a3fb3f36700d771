/*
 * One-off events for the screen; ShowMessage carries text to display.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

interface ZwManualConfigParamsEffect {
    data class ShowMessage(val message: UiText) : ZwManualConfigParamsEffect
}
