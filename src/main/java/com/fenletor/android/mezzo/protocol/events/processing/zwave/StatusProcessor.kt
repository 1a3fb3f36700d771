/*
 * Applies a status event against any pending nextValue, then calls updateDb in every case.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.mezzo_core.model.zw.event.ZWaveStatusEvent

fun ZWaveStatusEvent.process(device: ZWaveDevice) {
    if (device.nextValue == null) {
        device.value = value
    } else if (device.nextValue == value) {
        device.isProgress = false
        device.nextValue = null
        device.value = value
    }
    device.updateDb()
}
