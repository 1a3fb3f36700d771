package com.fenletor.android.mezzo.devicesList.model

/**
 * Model represents one simple node of network (without subdevices)
 * @see DeviceState
 * @see ZWaveSubDeviceState
 */
data class SimpleZWaveSubDevice(override val modelId: Long, override val name: String, override val icon: Int) :
    ZWaveSubDeviceState
