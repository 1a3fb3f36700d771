/*
 * Updates the stored Mezzo whose serial matches the event's unit device. Unknown serials are
 * ignored, and nothing is saved when fromUnitDevice returns null.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.PatchUnitDeviceResponse
import com.fenletor.android.mezzo.model.Mezzo

class PatchUnitDeviceSyncProcessor : EventProcessor<PatchUnitDeviceResponse> {

    override fun process(event: PatchUnitDeviceResponse) {
        Mezzo.bySerial(event.unitDevice.serialNumber)?.let { existed ->
            existed.fromUnitDevice(event.unitDevice)?.updateDb()
        }
    }
}
