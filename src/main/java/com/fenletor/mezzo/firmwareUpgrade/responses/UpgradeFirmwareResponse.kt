/*
 * Carries only the result code of the core upgrade-command response.
 */
package com.fenletor.mezzo.firmwareUpgrade.responses

import com.fenletor.mezzo_core.response.base.BaseMezzoCoreResponse

class UpgradeFirmwareResponse(response: BaseMezzoCoreResponse) : FirmwareUpgradeBaseResponse(response.result)
