/*
 * Suspending contract that supplies the firmware file details and device address for an upgrade,
 * and records a new firmware version.
 */
package com.fenletor.mezzo.firmwareUpgrade.interactors

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareFileInfo
import com.fenletor.mezzo.firmwareUpgrade.dtos.MezzoInfo

interface FirmwareUpgradeInteractor {

    suspend fun getFileInfoForFirmwareUpgrade(): FirmwareFileInfo

    suspend fun getMezzoInfoForFirmwareUpgrade(): MezzoInfo

    suspend fun updateFirmwareVersionInApp(newVersion: String)

}
