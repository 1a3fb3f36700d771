/*
 * Immutable TwrDeviceState that pairs a TwrSensorValue with the shared id, name and icon fields.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.android.mezzo.devicesList.model.value.TwrSensorValue

/**
 * Has the same fields as MotionTwrSensor, but the generated equals also checks the class, so the
 * two never compare equal.
 */
data class DoorWindowTwrSensor(
        override val modelId: Long,
        override val name: String,
        override val icon: Int,
        val value: TwrSensorValue
) : TwrDeviceState
