/*
 * Builds a wireless device request body by copying the device's fields into properties set once at
 * construction; the device itself is marked transient.
 */
package com.fenletor.android.mezzo.api.request

import com.fenletor.android.mezzo.model.devices.WirelessDevice

data class WirelessDeviceRequest(
    @Transient val device: WirelessDevice
) {
    /**
     * Computed from the device number and the detector flag together.
     */
    val number = WirelessDevice.keyCoding(device.deviceNumber, device.isDetector)
    val txid: String = device.txid
    val name: String = device.name
    val room = device.roomId
    val group = device.groupId
    val icon = device.iconCode
    val signalLevel = device.signalLevel
}
