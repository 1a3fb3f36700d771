/*
 * Request to set a white colour, passed as a single integer value.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

sealed interface ZWaveSetColourWhiteAction {
    data class SetColour(
        val value: Int
    ): ZWaveSetColourWhiteAction
}
