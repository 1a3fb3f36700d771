/*
 * Copies the battery event's value into the device's batteryLevel, then calls updateDb on the
 * device.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.mezzo_core.model.zw.event.ZWaveBatteryEvent

fun ZWaveBatteryEvent.process(device: ZWaveDevice) {
    device.batteryLevel = value
    device.updateDb()
}
