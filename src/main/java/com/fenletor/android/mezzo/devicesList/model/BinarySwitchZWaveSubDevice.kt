/*
 * Switch snapshot for a sub-device; unlike the top-level switch it implements ZWaveSubDeviceState
 * and carries no interview or colour flags.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.android.mezzo.devicesList.model.value.BinarySwitchValue

data class BinarySwitchZWaveSubDevice(
    override val modelId: Long,
    override val name: String,
    override val icon: Int,
    val value: BinarySwitchValue,
    val nextValue: BinarySwitchValue? = null,
    val isProgress: Boolean
) : ZWaveSubDeviceState
