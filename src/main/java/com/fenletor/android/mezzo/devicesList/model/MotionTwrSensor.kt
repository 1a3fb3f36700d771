/*
 * Immutable TwrDeviceState that carries a TwrSensorValue with the shared id, name and icon fields.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.android.mezzo.devicesList.model.value.TwrSensorValue

data class MotionTwrSensor(
        override val modelId: Long,
        override val name: String,
        override val icon: Int,
        val value: TwrSensorValue
) : TwrDeviceState
