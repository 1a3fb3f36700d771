/*
 * Success-only result carrying the firmware status from the core layer.
 */
package com.fenletor.mezzo.firmwareUpgrade.responses

import com.fenletor.mezzo_core.firmware.FirmwareStatus

class CheckFirmwareVersionResponse(val response: FirmwareStatus) :
    FirmwareUpgradeBaseResponse(SUCCESS_RESPONSE_CODE)
