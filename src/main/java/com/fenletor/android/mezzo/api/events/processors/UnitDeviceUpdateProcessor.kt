/*
 * Applies a list update to stored Mezzo rows: each unit device is matched by serial, devices with
 * no local Mezzo are skipped, and a row is saved only when fromUnitDevice returns non-null.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.UnitDeviceListUpdate
import com.fenletor.android.mezzo.model.Mezzo

class UnitDeviceUpdateProcessor : EventProcessor<UnitDeviceListUpdate> {
    override fun process(event: UnitDeviceListUpdate) {
        event.unitDevices.forEach { unitDevice ->
            Mezzo.bySerial(unitDevice.serialNumber)?.let { mezzo ->
                mezzo.fromUnitDevice(unitDevice)?.let {
                    it.updateDb()
                }
            }
        }
    }
}
