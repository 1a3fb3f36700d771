package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

/**
 * value is the device's stored colour and color the one being set; nothing here keeps them
 * consistent.
 */
data class ZWaveSetColourRgbState(
    val isProcessing: Boolean,
    val value: Int,
    val color: Int
)
