/*
 * Stores a meter reading on a Z-Wave device, keeping one entry per scale string with the current
 * UTC time, then persists the device.
 */
package com.fenletor.android.mezzo.protocol.events.processing.zwave

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveEnergyData
import com.fenletor.mezzo_core.model.zw.event.ZWaveMeterValueEvent
import java.time.LocalDateTime
import java.time.ZoneOffset

// Replaces the stored value with the same scale, or appends a new one
fun ZWaveMeterValueEvent.process(device: ZWaveDevice) {
    val oldEnergyData: ZWaveEnergyData? =
            device.meterValue?.firstOrNull { it.scale == this.scale.toString() }
    val energyData = ZWaveEnergyData(scale.toString(), value, LocalDateTime.now(ZoneOffset.UTC))
    val energyValues = device.meterValue?: mutableListOf()
    if (oldEnergyData != null) {
        // If the list holds scale A=5, an event with A=7 replaces that entry with A=7; the -1
        // fallback is never reached because a match implies meterValue is non-null.
        energyValues[device.meterValue?.indexOf(oldEnergyData)?: -1] = energyData
    } else {
        energyValues.add(energyData)
    }
    // Needed when meterValue was null, so the newly created list is attached to the device before
    // updateDb.
    device.meterValue = energyValues

    device.updateDb()
}
