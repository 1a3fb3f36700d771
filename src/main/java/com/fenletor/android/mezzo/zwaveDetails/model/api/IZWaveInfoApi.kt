/*
 * Contract for the data source behind Z-Wave device details. It loads device info from the devices
 * database, reads and writes configuration parameters, and streams events for one device.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.api

import com.fenletor.android.mezzo.api.request.GetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.GetZwInfoRequest
import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest
import com.fenletor.android.mezzo.api.response.IntegerResponse
import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse
import com.fenletor.mezzo_core.model.zw.event.ZWaveEvent

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IZWaveInfoApi {

    fun loadInfoFromZWDatabase(request: GetZwInfoRequest): Single<ZwInfoResponse>

    /**
     * Completes without a value, so callers learn only whether the write succeeded or failed.
     */
    fun setConfigParameter(request: SetConfigParamsRequest): Completable

    fun getConfigParameter(request: GetConfigParamsRequest): Single<IntegerResponse>

    /**
     * Emits only the events that belong to the given device id.
     */
    fun subscribeToDeviceEvents(deviceId: Long): Observable<ZWaveEvent>

}
