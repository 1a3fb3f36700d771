package com.fenletor.mezzo.zwavedevices.domain.useCase

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.zwavedevices.data.dataSource.remote.ZWaveDevicesApi
import com.fenletor.mezzo.zwavedevices.domain.model.SensorEvent
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The last value of each multilevel sensor of a Z-Wave device; failures come back as a Failure.
 */
class GetLastSensorEventUseCase(
    private val api: ZWaveDevicesApi,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    suspend fun execute(deviceNumber: Int): Result<List<SensorEvent>> =
        runWithContextAndCatch(backgroundDispatcher) { api.getLastSensorEvents(deviceNumber) }
}
