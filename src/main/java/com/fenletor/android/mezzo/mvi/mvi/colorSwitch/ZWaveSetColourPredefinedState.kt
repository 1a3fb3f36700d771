/*
 * Preset colour screen state: a flag for a running request, plus an integer value.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

data class ZWaveSetColourPredefinedState(
    val inProgress: Boolean,
    val value: Int
)
