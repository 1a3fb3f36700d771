package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

/**
 * value and newValue are stored separately, and nothing here keeps them consistent.
 */
data class ZWaveSetColourRgbState(
    val inProgress: Boolean,
    val value: Int,
    val newValue: Int
)
