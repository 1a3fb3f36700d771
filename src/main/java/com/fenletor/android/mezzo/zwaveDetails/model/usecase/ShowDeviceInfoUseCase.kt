/*
 * Builds the display model for one Z-Wave device by merging catalogue-style info from the
 * repository with live data read from the device provider, and wraps the repository refresh in a
 * Result. observeInfo turns the repository's Rx stream into a Flow and, for every info emission,
 * awaits one provider request before mapping both into ZWaveInfo. refreshInfo only awaits the
 * repository call and reports its outcome.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.usecase

import com.fenletor.android.mezzo.devicesInfo.zwaveInfo.dao.IZWaveProvider
import com.fenletor.android.mezzo.zwaveDetails.model.dto.ZWaveInfo
import com.fenletor.android.mezzo.zwaveDetails.model.repository.IZWaveInfoRepository
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import java.util.concurrent.CancellationException

class ShowDeviceInfoUseCase(
    private val deviceId: Long,
    private val zWaveInfoRepository: IZWaveInfoRepository,
    private val zWaveProvider: IZWaveProvider
) {

    fun observeInfo(): Flow<ZWaveInfo> {
        return zWaveInfoRepository.loadInfo(deviceId)
            .asFlow()
            .map { info ->
                // Fetch device with single request
                val zwaveDevice = zWaveProvider.getZWaveByIdSingle(deviceId).await()
                // Firmware is written as "app.sub"; for example, appVersion 5 and appSubVersion 3
                // give "5.3".
                return@map ZWaveInfo(
                    nodeId = zwaveDevice.deviceNumber.toString(),
                    firmware = "${zwaveDevice.ident.firmware.appVersion}" +
                            ".${zwaveDevice.ident.firmware.appSubVersion}",
                    hardware = zwaveDevice.ident.firmware.hardwareVersion.toString(),
                    description = info.description.trim(),
                    inclusionNote = if (info.inclusionNote.isNullOrEmpty()) "N/A" else info.inclusionNote,
                    productName = info.productName,
                    brandName = info.brandName,
                    productLine = info.productLine,
                    productCode = info.productCode,
                    imageLink = info.imageLink,
                    nessId = info.nessId
                )
            }
    }

    /**
     * Refreshes info for current device.
     */
    suspend fun refreshInfo(): Result<Unit> {
        return try {
            zWaveInfoRepository.refreshInfo(deviceId).await()
            Result.Success(Unit)
        } catch (ex: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation still propagates. On the JVM
            // this is the same type that kotlinx.coroutines uses for cancellation.
            if (ex is CancellationException)
                throw ex
            // Every other throwable, including Errors, is returned as a Failure instead of being
            // thrown.
            Result.Failure(ex)
        }
    }
}
