/*
 * Declares reads of stored Z-Wave devices: one by id as a Single, all devices under one hub
 * returned directly, and a stream of one device wrapped in Optional.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface IZWaveProvider {
    fun getZWaveByIdSingle(modelId: Long): Single<ZWaveDevice>
    fun getZWaveList(hubModelId: Long): List<ZWaveDevice>
    fun observeZWave(modelId: Long): Observable<Optional<ZWaveDevice>>

}
