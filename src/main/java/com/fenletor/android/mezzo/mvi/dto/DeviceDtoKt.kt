/*
 * Maps a domain Device of any type parameter to a DeviceDto by copying its fields and classifying
 * it as Z-Wave or wireless.
 */
@file:JvmName("DeviceDtoKt")

package com.fenletor.android.mezzo.mvi.dto

import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

/**
 * Only ZWaveDevice and WirelessDevice are accepted, and any other subtype throws
 * IllegalArgumentException. ZWave is tested first, so a device matching both becomes ZWave.
 */
fun Device<*>.toDeviceDto(): DeviceDto {
    return DeviceDto(
        id = this.id.toInt(),
        name = this.name,
        deviceType = when (this) {
            is ZWaveDevice -> DeviceType.ZWave
            is WirelessDevice -> DeviceType.Wireless
            else -> throw IllegalArgumentException("Wrong device type")
        },
        icon = this.icon,
        roomId = this.roomId.toLong(),
        groupId = this.groupId.toLong()
    )
}
