/*
 * Single entry point for the firmware upgrade flow, covering local file storage, lookups of file
 * and device details, and status, start and version calls.
 */
package com.fenletor.mezzo.firmwareUpgrade.repositories

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareFileInfo
import com.fenletor.mezzo.firmwareUpgrade.dtos.MezzoInfo
import com.fenletor.mezzo.firmwareUpgrade.responses.FirmwareUpgradeStatusResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.UpgradeFirmwareResponse

interface FirmwareRepository {

    suspend fun saveFirmwareFile(downloadFileUrl: String, fileName: String): String

    suspend fun getFileInfoForFirmwareUpgrade(): FirmwareFileInfo

    suspend fun getMezzoInfoForFirmwareUpgrade(): MezzoInfo

    suspend fun deleteFirmwareFile(fileName: String)

    suspend fun getFirmwareUpgradeStatus(): FirmwareUpgradeStatusResponse

    /**
     * Unlike the other members this is not suspending, so it runs synchronously on the caller's
     * thread and returns its response directly.
     */
    fun startFirmwareUpgrade(ip: String, port: Int, filePath: String): UpgradeFirmwareResponse

    suspend fun updateFirmwareVersionInApp(newVersion: String)
}
