package com.fenletor.android.mezzo.mvi.mvi

/**
 * Immutable UI-model representing a single camera application option.
 */
data class CameraAppDto(
    val appId: Int,
    val appName: String,
    val packageName: String,
    val iconUrl: String,
    val isSelected: Boolean
)
