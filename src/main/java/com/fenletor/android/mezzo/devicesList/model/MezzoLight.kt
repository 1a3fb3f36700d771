/*
 * Implements DeviceState directly rather than a Twr or ZWave subtype, holding a MezzoLightValue
 * alongside the shared fields.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.android.mezzo.devicesList.model.value.MezzoLightValue

data class MezzoLight(
        override val modelId: Long,
        override val name: String,
        override val icon: Int,
        val value: MezzoLightValue
) : DeviceState
