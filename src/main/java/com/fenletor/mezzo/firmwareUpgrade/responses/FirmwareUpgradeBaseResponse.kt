/*
 * Common base for firmware responses, holding an integer result code.
 */
package com.fenletor.mezzo.firmwareUpgrade.responses

abstract class FirmwareUpgradeBaseResponse(val responseCode: Int) {
    companion object {
        const val SUCCESS_RESPONSE_CODE = 1
    }
}
