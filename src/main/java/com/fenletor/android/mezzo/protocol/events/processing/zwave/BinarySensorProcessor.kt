/*
 * Stores a binary sensor event in the device sensor whose type unique code matches the event type,
 * setting its value and a UTC timestamp before calling updateDb.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import android.util.Log
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorValue
import com.fenletor.android.mezzo.utils.interfaces.fromCode
import com.fenletor.mezzo_core.model.zw.event.ZWaveBinarySensorEvent
import java.time.LocalDateTime
import java.time.ZoneOffset

fun ZWaveBinarySensorEvent.process(device: ZWaveDevice) {
    var sensor =  device.binarySensors
        ?.firstOrNull { it.type.uniqueCode == type }
        ?.also { sensor ->
            sensor.value = BinarySensorValue.values()
                .fromCode(value, BinarySensorValue.IDLE)
            sensor.timestamp = LocalDateTime.now(ZoneOffset.UTC)
            device.updateDb()
        }
    // Reached when binarySensors is null or no sensor matches, so nothing is stored.
    if (sensor == null) {
        Log.d("ZWaveEventCatcher", "can't find sensor with type: $type")
    }
}
