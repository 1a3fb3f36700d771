/*
 * Dimmer snapshot shaped like the binary switch but using an Int level for both the current and
 * the optional pending value.
 */
package com.fenletor.android.mezzo.devicesList.model

data class Dimmer(
    override val modelId: Long,
    override val name: String,
    override val icon: Int,
    val value: Int,
    val isProgress: Boolean,
    val nextValue: Int? = null,
    override val isInterviewPassed: Boolean,
    override val isColourSwitch: Boolean
) : ZWaveDeviceState
