/*
 * Runs one-off loads for a stored Z-Wave device: each call first reads the device by model id,
 * then passes it to the API. loadColor gets a color code using the device number, and loadBattery
 * completes when the battery request for the whole device finishes.
 */
package com.fenletor.android.mezzo.devicesInfo.zwaveInfo.useCase

import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveInfoApi
import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveProvider

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ZWaveInfoUseCase(
    private val deviceProvider: IZWaveProvider,
    private val api: IZWaveInfoApi) {
    fun loadColor(modelId: Long): Single<Int> {
        return deviceProvider.getZWaveByIdSingle(modelId)
            .concatMap { zwave ->
                api.getColorCode(zwave.deviceNumber)
            }
    }
    fun loadBattery(modelId: Long): Completable {
        return deviceProvider.getZWaveByIdSingle(modelId).concatMapCompletable {
            zwave -> api.getBatteryLevel(zwave) }
    }
}
