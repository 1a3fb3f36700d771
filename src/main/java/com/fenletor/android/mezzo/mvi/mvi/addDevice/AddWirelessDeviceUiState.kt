/*
 * Immutable UI state holding only whether an add operation is running.
 */
package com.fenletor.android.mezzo.mvi.mvi.addDevice

data class AddWirelessDeviceUiState(
    val inProgress: Boolean,
)
