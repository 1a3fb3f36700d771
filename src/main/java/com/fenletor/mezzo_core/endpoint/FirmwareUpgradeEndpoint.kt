package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoFirmwareUpgrade
import com.fenletor.mezzo_core.firmware.FirmwareStatus
import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse
import com.fenletor.mezzo_core.response.firmware.FirmwareUpgradeStatusResponse

class FirmwareUpgradeEndpoint : Endpoint() {

    fun checkVersion(): FirmwareStatus = MezzoFirmwareUpgrade.checkVersion(mezzoContext)

    fun getFirmwareUpgradeStatus(): FirmwareUpgradeStatusResponse = MezzoFirmwareUpgrade.firmwareStatus()

    /**
     * Sends the firmware file to the hub at ip:port; the result is the native start code.
     */
    fun startUpgrade(ip: String, port: Int, filePath: String): BaseMezzoCoreResponse =
        BaseMezzoCoreResponse(MezzoFirmwareUpgrade.firmwareUpgrade(ip, port, filePath))
}
