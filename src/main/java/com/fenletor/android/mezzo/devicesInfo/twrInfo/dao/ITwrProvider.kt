/*
 * Declares the data access contract for wireless devices. It offers blocking lookups by model id
 * or by hub and number, reactive streams of one device or of all devices, and saving.
 */
package com.fenletor.android.mezzo.devicesInfo.twrInfo.dao

import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.utils.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface ITwrProvider {
    fun saveTwr(twr: WirelessDevice)

    fun getWireless(modelId: Long): WirelessDevice?

    fun getWireless(hubId: Long, number: Int): WirelessDevice?

    fun observeTwr(modelId: Long): Observable<Optional<WirelessDevice>>

    fun observeAllTwr(mezzoId: Long): Observable<List<WirelessDevice>>

    /**
     * Single form of the model-id lookup, for callers composing Rx chains.
     */
    fun getTwrByIdSingle(modelId: Long): Single<WirelessDevice>
}
