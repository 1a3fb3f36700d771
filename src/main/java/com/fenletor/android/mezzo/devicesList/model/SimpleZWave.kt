/*
 * ZWaveDeviceState that carries only the shared fields and the two ZWave flags, with no device
 * value.
 */
package com.fenletor.android.mezzo.devicesList.model

data class SimpleZWave(
        override val modelId: Long,
        override val name: String,
        override val icon: Int,
        override val isInterviewPassed: Boolean,
        override val isColourSwitch: Boolean
) : ZWaveDeviceState
