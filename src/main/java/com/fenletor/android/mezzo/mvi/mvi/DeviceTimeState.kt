/*
 * Immutable screen state in which date, time, address and combined dateTime are all ready-made
 * display strings.
 */
package com.fenletor.android.mezzo.mvi.mvi

data class DeviceTimeState(
    val isInProgress: Boolean,
    val isAutomatic: Boolean,
    val isSwitchEnabled: Boolean,
    val dateTime: String,
    val address: String,
    val date: String,
    val time: String
)
