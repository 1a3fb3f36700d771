/*
 * Applies a door lock event by clearing any pending change and setting the device value to the
 * lock mode.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.mezzo_core.model.zw.event.ZWaveDoorLockEvent

fun ZWaveDoorLockEvent.process(device: ZWaveDevice) {
    device.isProgress = false
    device.nextValue = null
    device.value = mode
    device.updateDb()
}
