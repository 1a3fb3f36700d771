/*
 * Immutable snapshot of a Z-Wave binary switch for the device list, pairing its current value with
 * a progress flag and an optional pending value that stays null unless given.
 */
package com.fenletor.android.mezzo.devicesList.model

import com.fenletor.android.mezzo.devicesList.model.value.BinarySwitchValue

data class BinarySwitchZWave(
    override val modelId: Long,
    override val name: String,
    override val icon: Int,
    val value: BinarySwitchValue,
    val isProgress: Boolean,
    val nextValue: BinarySwitchValue? = null,
    override val isInterviewPassed: Boolean,
    override val isColourSwitch: Boolean
) : ZWaveDeviceState
