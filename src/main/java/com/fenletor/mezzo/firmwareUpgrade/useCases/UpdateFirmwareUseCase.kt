/*
 * Each method hands one FirmwareRepository call to runWithContextAndCatch, which runs it on the
 * injected background dispatcher and returns a Result. The class keeps no state of its own, so any
 * order between these calls is left to the caller.
 */
package com.fenletor.mezzo.firmwareUpgrade.useCases

import com.fenletor.mezzo.firmwareUpgrade.repositories.FirmwareRepository
import com.fenletor.mezzo.firmwareUpgrade.responses.FirmwareUpgradeStatusResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.UpgradeFirmwareResponse
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The upgrade steps of the firmware upgrade worker; each failure comes back as a Failure.
 */
internal class UpdateFirmwareUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val firmwareRepository: FirmwareRepository
) {

    suspend fun startFirmwareUpgrade(ip: String, port: Int, filePath: String): Result<UpgradeFirmwareResponse> =
        runWithContextAndCatch(backgroundDispatcher) { firmwareRepository.startFirmwareUpgrade(ip, port, filePath) }

    suspend fun getFirmwareUpgradeStatus(): Result<FirmwareUpgradeStatusResponse> =
        runWithContextAndCatch(backgroundDispatcher) { firmwareRepository.getFirmwareUpgradeStatus() }

    /**
     * Only the file name reaches the repository: substringAfterLast("/") turns "dir/fw.bin" into
     * "fw.bin", and a path with no slash is passed on unchanged.
     */
    suspend fun deleteFirmwareFile(filePath: String): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) { firmwareRepository.deleteFirmwareFile(filePath.substringAfterLast("/")) }

    /**
     * Stores newVersion as the version the app knows; FirmwareUpgradeMainUseCase calls the same
     * repository method with an empty string.
     */
    suspend fun updateFirmwareVersionInApp(newVersion: String): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) { firmwareRepository.updateFirmwareVersionInApp(newVersion) }
}
