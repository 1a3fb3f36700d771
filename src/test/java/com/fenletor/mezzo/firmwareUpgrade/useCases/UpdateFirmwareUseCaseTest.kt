/*
 * Drives UpdateFirmwareUseCase and FirmwareUpgradeMainUseCase through the real
 * FirmwareRepositoryImpl, with fake interactor, hub requester and storage objects.
 * Dispatchers.Unconfined runs every suspend step on the runBlocking thread, so each result is
 * ready when its call returns. The fake hub picks the response code from the file extension and
 * throws on a status request. The fake interactor records each version it is given.
 */
package com.fenletor.mezzo.firmwareUpgrade.useCases

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareFileInfo
import com.fenletor.mezzo.firmwareUpgrade.dtos.MezzoInfo
import com.fenletor.mezzo.firmwareUpgrade.interactors.FirmwareUpgradeInteractor
import com.fenletor.mezzo.firmwareUpgrade.repositories.FirmwareRepositoryImpl
import com.fenletor.mezzo.firmwareUpgrade.requesters.FirmwareSocketRequester
import com.fenletor.mezzo.firmwareUpgrade.responses.CheckFirmwareVersionResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.FirmwareUpgradeStatusResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.UpgradeFirmwareResponse
import com.fenletor.mezzo.firmwareUpgrade.storages.FirmwareStorage
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The upgrade worker's steps reach the hub and the app, and hub failures come back as Failure. */
class UpdateFirmwareUseCaseTest {

    /**
     * Holds every version written through the interactor, in call order.
     */
    private val versions = mutableListOf<String>()
    private val interactor = object : FirmwareUpgradeInteractor {
        override suspend fun getFileInfoForFirmwareUpgrade() = FirmwareFileInfo("", "", "")
        // error throws IllegalStateException, so reaching a member the test does not use stops
        // with that message.
        override suspend fun getMezzoInfoForFirmwareUpgrade(): MezzoInfo = error("not used")
        override suspend fun updateFirmwareVersionInApp(newVersion: String) { versions += newVersion }
    }
    private val hub = object : FirmwareSocketRequester {
        override fun upgradeFirmware(ip: String, port: Int, filePath: String) =
            UpgradeFirmwareResponse(BaseMezzoCoreResponse(if (filePath.endsWith(".bin")) 0 else -1))
        override fun checkFirmwareVersion(): CheckFirmwareVersionResponse = error("not used")
        // The status call must turn this exception into Result.Failure.
        override fun getFirmwareUpgradeStatus(): FirmwareUpgradeStatusResponse = throw IllegalStateException("no upgrade running")
    }
    private val storage = object : FirmwareStorage {
        // Returns the file name itself as the saved path.
        override suspend fun saveFirmwareFile(downloadFileUrl: String, fileName: String) = fileName
        override fun deleteFirmwareFile(fileName: String) {}
    }
    private val repository = FirmwareRepositoryImpl(Dispatchers.Unconfined, storage, hub, interactor)

    @Test
    fun upgradeAnswersAndVersionUpdatesReachTheirTargets() = runBlocking {
        val useCase = UpdateFirmwareUseCase(Dispatchers.Unconfined, repository)

        assertEquals(0, useCase.startFirmwareUpgrade("127.0.0.1", 5000, "/files/fw.bin").get().responseCode)
        assertEquals(-1, useCase.startFirmwareUpgrade("127.0.0.1", 5000, "/files/fw.txt").get().responseCode)
        assertTrue(useCase.getFirmwareUpgradeStatus() is Result.Failure)

        useCase.updateFirmwareVersionInApp("02.01.07")
        // The reset goes through the same interactor, which records it as an empty version string.
        FirmwareUpgradeMainUseCase(Dispatchers.Unconfined, repository).resetFirmwareVersionInApp()
        assertEquals(listOf("02.01.07", ""), versions)
    }
}
