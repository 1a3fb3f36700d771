package com.fenletor.android.mezzo.devicesList.model

/**
 * Model represents one section of virtual switches which shows structure of hub's devices
 * @see DeviceState
 */
data class VirtualSwitches(override val modelId: Long, override val name: String, override val icon: Int) : DeviceState
