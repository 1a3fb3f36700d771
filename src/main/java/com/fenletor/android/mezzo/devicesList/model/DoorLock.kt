/*
 * Models a door lock's state as an immutable ZWaveDeviceState, holding its current value, a
 * progress flag and an optional next value.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.android.mezzo.devicesList.model.value.DoorLockValue

/**
 * nextValue defaults to null, so it can be omitted, but the parameters after it have no default
 * and must then be passed by name.
 */
data class DoorLock(
        override val modelId: Long,
        override val name: String,
        override val icon: Int,
        val value: DoorLockValue,
        val isProgress: Boolean,
        val nextValue: DoorLockValue? = null,
        override val isInterviewPassed: Boolean,
        override val isColourSwitch: Boolean
) : ZWaveDeviceState
