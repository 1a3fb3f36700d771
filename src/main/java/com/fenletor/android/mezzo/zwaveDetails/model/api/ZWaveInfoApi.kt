/*
 * Implements IZWaveInfoApi by wrapping calls to a socket requester and a device database requester
 * in Rx types through the single and completable helpers. Events come from a shared catcher stream
 * that is narrowed per device. Parameter reads and writes go through the injected socket
 * requester, while info lookups go through the static database requester.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.api

import com.fenletor.android.mezzo.api.request.GetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.GetZwInfoRequest
import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest
import com.fenletor.android.mezzo.api.requester.requesters.DevicesDatabaseApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.IntegerResponse
import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse
import com.fenletor.android.mezzo.protocol.events.processing.zwave.ZWaveEventCatcher
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.single
import com.fenletor.mezzo_core.model.zw.event.ZWaveEvent

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ZWaveInfoApi(private val zWaveEventCatcher: ZWaveEventCatcher, private val requester: IZwaveSocketRequester) : IZWaveInfoApi {

    override fun loadInfoFromZWDatabase(request: GetZwInfoRequest): Single<ZwInfoResponse> {
        // Uses the static DevicesDatabaseApiRequester rather than the injected socket requester.
        return single { DevicesDatabaseApiRequester.getInfo(request)  }
    }

    override fun getConfigParameter(request: GetConfigParamsRequest): Single<IntegerResponse> {
        return single { requester.getConfigParam(request) }
    }

    override fun setConfigParameter(request: SetConfigParamsRequest): Completable {
        return completable { requester.setConfigParam(request) }
    }

    override fun subscribeToDeviceEvents(deviceId: Long): Observable<ZWaveEvent> {
        // Catcher events are pairs of a device id and an event. Only pairs whose first element
        // equals deviceId pass, and only the event itself is emitted. For example, with deviceId 5
        // a pair (5, e) yields e, and (7, e) is dropped.
        return zWaveEventCatcher.events.filter { it.first == deviceId }.map { it.second }
    }
}
