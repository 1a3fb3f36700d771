/*
 * Applies a sub-device state event unconditionally: clears isProgress and nextValue, sets the
 * value, then calls updateDb.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.mezzo_core.model.zw.event.ZWaveSubDeviceStateEvent

fun ZWaveSubDeviceStateEvent.process(device: ZWaveSubDevice) {
    device.isProgress = false
    device.nextValue = null
    device.value = value
    device.updateDb()
}
