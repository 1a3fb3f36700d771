/*
 * Rebuilds the trusted Wi-Fi rows of each listed unit device from its home Wi-Fi SSIDs.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.UnitDevicesListResponse
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.TrustedWifi

class TrustedWifisSyncProcessor : EventProcessor<UnitDevicesListResponse>{
    override fun process(event: UnitDevicesListResponse) {
        event.unitDevices.forEach {
            // This return exits process itself, not just the lambda, so one unknown serial stops
            // all later devices too.
            val mezzo = Mezzo.bySerial(it.serialNumber) ?: return
            TrustedWifi.deleteAll(mezzo.id.toInt())
            it.homeWifiSsids.forEach {
                TrustedWifi(it, mezzo.id).updateDb()
            }
        }
    }
}
