/*
 * Writes a multilevel reading into the sensor whose type code matches sensorType, then calls
 * updateDb; with no match it only logs.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import android.util.Log
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.mezzo_core.model.zw.event.ZWaveMultilevelSensorEvent
import java.time.LocalDateTime

fun ZWaveMultilevelSensorEvent.process(device: ZWaveDevice, time: LocalDateTime?) {
    device.multilevelSensors
        ?.firstOrNull { sensor -> sensor.type.uniqueCode == sensorType }
        ?.apply {
            // Becomes null when no scale has the event's sensorScale code.
            currentScale = scales.firstOrNull { it.code == sensorScale }
            value = sensorValue
            // Without a supplied time this uses the system default zone, not UTC.
            timestamp = time ?: LocalDateTime.now()
            device.updateDb()
        }?: run {
            Log.d("ZWaveEventCatcher", "can't find sensor with type: $sensorType and scale: $sensorScale")
        }
}
