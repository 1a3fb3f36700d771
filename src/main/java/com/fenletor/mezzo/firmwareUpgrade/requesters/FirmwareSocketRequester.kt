package com.fenletor.mezzo.firmwareUpgrade.requesters

import com.fenletor.mezzo.firmwareUpgrade.responses.CheckFirmwareVersionResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.FirmwareUpgradeStatusResponse
import com.fenletor.mezzo.firmwareUpgrade.responses.UpgradeFirmwareResponse

interface FirmwareSocketRequester  {
    /**
     * This method sends the firmware upgrade command
     * to the firmware upgrade server of the Mezzo
     * and returns its response.
     */
    fun upgradeFirmware(
        //ip address of the Mezzo
        ip: String,
        //port of the running firmware upgrade service
        port: Int,
        //the absolute path to firmware file
        filePath: String
    ): UpgradeFirmwareResponse

    /**
     * This method queries the firmware upgrade service
     * and returns the firmware status
     */
    fun checkFirmwareVersion(): CheckFirmwareVersionResponse

    /**
     * This method makes query to the Mezzo and returns current firmware upgrade status
     */
    fun getFirmwareUpgradeStatus(): FirmwareUpgradeStatusResponse
}
