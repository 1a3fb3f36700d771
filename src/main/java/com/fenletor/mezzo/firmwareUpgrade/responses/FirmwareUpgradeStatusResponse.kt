/*
 * Wraps the core upgrade status, copying its result code and progress numbers.
 */
package com.fenletor.mezzo.firmwareUpgrade.responses

import com.fenletor.mezzo_core.response.firmware.FirmwareUpgradeStatusResponse as CoreFirmwareUpgradeStatusResponse

class FirmwareUpgradeStatusResponse(
    response: CoreFirmwareUpgradeStatusResponse
) : FirmwareUpgradeBaseResponse(response.result) {
    val step: Int = response.step
    val stepsProgress: Int = response.stepProgress
    val totalProgress: Int = response.totalProgress
    override fun toString(): String {
        return "FirmwareUpgradeStatusResponse -> step:$step stepProgress:$stepsProgress totalProgress:$totalProgress"
    }
}
