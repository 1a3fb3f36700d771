/*
 * Immutable state: progress flag, finished flag and the nullable added ZWaveDevice.
 */
package com.fenletor.android.mezzo.mvi.mvi.addDevice

import com.fenletor.android.mezzo.model.devices.ZWaveDevice

data class AddZWaveDeviceState(
    val inProgress: Boolean,
    val isAddingFinished: Boolean,
    val addedDevice: ZWaveDevice?
)
