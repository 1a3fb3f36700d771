/*
 * Declares RxJava-based repository calls for a Z-Wave device picked by id: writing and reading
 * configuration parameters, waiting for wakeup, refreshing, and fetching or loading additional
 * data.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.repository

import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.utils.Optional
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IZWaveInfoRepository {
    fun setConfigParameter(deviceId: Long, parameterNumber: Int, size: Int, value: Long): Completable
    fun retrieveConfigParameter(deviceId: Long, parameterNumber: Int): Single<Int>
    fun waitDeviceWakeup(deviceId: Long): Completable
    fun refreshInfo(deviceId: Long) : Completable
    fun getZWaveData(deviceId: Long): Single<Optional<ZwAdditionalData>>
    /**
     * The default callback blocks the calling thread until refreshInfo for the same device
     * completes, and rethrows any error it emits.
     */
    fun loadInfo(deviceId: Long, doOnEmptyData: () -> Unit = {
        refreshInfo(deviceId).blockingAwait()
    }): Observable<ZwAdditionalData>
}
