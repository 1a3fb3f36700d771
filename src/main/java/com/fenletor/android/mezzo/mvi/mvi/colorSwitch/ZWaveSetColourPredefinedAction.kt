/*
 * Carries a preset colour request as separate red, green and blue integers.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

sealed interface ZWaveSetColourPredefinedAction {
    data class SetColour(
        val red: Int,
        val green: Int,
        val blue: Int
    ): ZWaveSetColourPredefinedAction
}
