/*
 * Exposes a device model's stored additional Z-Wave data as a coroutine Flow bridged from the
 * database's Rx stream, emitting null while nothing is stored.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.model.devices.zw.ZwAdditionalData
import com.fenletor.android.mezzo.zwaveDetails.model.dao.IZWaveInfoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

class GetZWaveDeviceAdditionalInfoUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val database: IZWaveInfoDatabase,
) {

    /**
     * flowOn moves the database subscription and the optional unwrapping onto the injected
     * dispatcher, while collectors keep their own context.
     */
    fun getAdditionalInfoFlow(deviceModelId: Long): Flow<ZwAdditionalData?> =
        database.observeAdditionalData(deviceModelId)
            .asFlow()
            .map { optional -> if (optional.isPresent) optional.strongValue else null }
            .flowOn(dispatcher)

}
