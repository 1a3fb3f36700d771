/*
 * Implements the firmware repository by pure delegation: saving and deleting the file go to the
 * storage, status and upgrade calls go to the socket requester, and file, device and version calls
 * go to the interactor. Every suspending method wraps its delegate in withContext on the injected
 * background dispatcher, so callers may invoke them from any coroutine context, and results pass
 * through unchanged. No state is kept between calls.
 */
package com.fenletor.mezzo.firmwareUpgrade.repositories

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareFileInfo
import com.fenletor.mezzo.firmwareUpgrade.dtos.MezzoInfo
import com.fenletor.mezzo.firmwareUpgrade.interactors.FirmwareUpgradeInteractor
import com.fenletor.mezzo.firmwareUpgrade.requesters.FirmwareSocketRequester
import com.fenletor.mezzo.firmwareUpgrade.responses.FirmwareUpgradeStatusResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.UpgradeFirmwareResponse
import com.fenletor.mezzo.firmwareUpgrade.storages.FirmwareStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The injected dispatcher is the context that every suspending method switches to before calling
 * its delegate.
 */
class FirmwareRepositoryImpl(private val backgroundDispatcher: CoroutineDispatcher,
                             private val storage: FirmwareStorage,
                             private val socketRequester: FirmwareSocketRequester,
                             private val firmwareUpgradeInteractor: FirmwareUpgradeInteractor
) : FirmwareRepository {

    override suspend fun saveFirmwareFile(downloadFileUrl: String, fileName: String): String = withContext(backgroundDispatcher) {
        storage.saveFirmwareFile(downloadFileUrl, fileName)
    }

    override suspend fun getFileInfoForFirmwareUpgrade(): FirmwareFileInfo = withContext(backgroundDispatcher) {
        firmwareUpgradeInteractor.getFileInfoForFirmwareUpgrade()
    }

    override suspend fun getMezzoInfoForFirmwareUpgrade(): MezzoInfo = withContext(backgroundDispatcher) {
        firmwareUpgradeInteractor.getMezzoInfoForFirmwareUpgrade()
    }

    override suspend fun deleteFirmwareFile(fileName: String) = withContext(backgroundDispatcher) {
        storage.deleteFirmwareFile(fileName)
    }

    override suspend fun getFirmwareUpgradeStatus(): FirmwareUpgradeStatusResponse = withContext(backgroundDispatcher) {
        socketRequester.getFirmwareUpgradeStatus()
    }

    /**
     * This function is not suspending, so it cannot use withContext; the requester call runs on
     * the caller's thread, and the caller chooses that thread.
     */
    override fun startFirmwareUpgrade(ip: String, port: Int, filePath: String): UpgradeFirmwareResponse =
            socketRequester.upgradeFirmware(ip, port, filePath)

    override suspend fun updateFirmwareVersionInApp(newVersion: String) = withContext(backgroundDispatcher) {
        firmwareUpgradeInteractor.updateFirmwareVersionInApp(newVersion)
    }

}
