/*
 * Models a ZWave sensor's state as an immutable ZWaveDeviceState, holding its reading and the time
 * of its last event.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.android.mezzo.devicesList.model.value.ZWaveSensorValue
import com.fenletor.android.mezzo.utils.devices.LocalDateTimeDiff

/**
 * eventTime is a constructor property, so the generated equals and hashCode include it, and two
 * states that differ only in it are unequal.
 */
data class SensorZWave(
        override val modelId: Long,
        override val name: String,
        override val icon: Int,
        val value: ZWaveSensorValue,
        val eventTime: LocalDateTimeDiff,
        override val isInterviewPassed: Boolean,
        override val isColourSwitch: Boolean
) : ZWaveDeviceState
