/*
 * Reads the current hub's Z-Wave and wireless devices from the local content provider as Rx
 * streams. It also looks up one wireless device by its number.
 */
package com.fenletor.android.mezzo.mvp.model.perimeter.dao

import com.fenletor.android.mezzo.db.loadFromDatabaseRx3
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.HubManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Implementation of [IDeviceDatabase] that gets devices from local Mezzo database
 */
class DeviceDatabase : IDeviceDatabase {

    /**
     * The selection mezzo_id=<hub id> limits rows to the current hub. The hub id is read when this
     * method is called, not when the stream is subscribed.
     */
    override fun getZwaveDevices(): Observable<List<ZWaveDevice>> =
        loadFromDatabaseRx3(
            MezzoContentProvider.CONTENT_URI_ZW_DEVICES,
            ZWaveDevice::class.java,
            null,
            "mezzo_id=${HubManager.requireHub().id}",
            null,
            null,
            false
        )

    override fun getWirelessDevices(): Observable<List<WirelessDevice>> =
        loadFromDatabaseRx3(
            MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES,
            WirelessDevice::class.java,
            null,
            "mezzo_id=${HubManager.requireHub().id}",
            null,
            null,
            false
        )

    override fun getWirelessByNumber(deviceNumber: Long): Single<WirelessDevice> =
        Single.fromCallable {
            // This runs only on subscription. A null result from this callable reaches the
            // subscriber as an error, since RxJava streams carry no nulls.
            WirelessDevice.byNumberAndCurrentMezzo(
                deviceNumber,
                MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES,
                WirelessDevice::class.java
            )
        }
}
