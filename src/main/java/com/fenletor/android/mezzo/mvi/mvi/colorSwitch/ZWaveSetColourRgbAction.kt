/*
 * Request to set an RGB colour, given as three separate channel integers.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

sealed interface ZWaveSetColourRgbAction {
    data class SetColour(
        val red: Int,
        val green: Int,
        val blue: Int
    ): ZWaveSetColourRgbAction
}
