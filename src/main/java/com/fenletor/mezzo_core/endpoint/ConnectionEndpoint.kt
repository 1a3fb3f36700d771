/*
 * Reads connection data through MezzoProgramOptions and MezzoWirelessDevices using the inherited
 * mezzoContext. The group option 8309 and the single option 1340 both pass a negative-error
 * validator before being returned, while the admin check returns its result directly.
 */
package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoProgramOptions
import com.fenletor.mezzo_core.MezzoWirelessDevices
import com.fenletor.mezzo_core.response.GetGroupProgramOptionCoreResponse
import com.fenletor.mezzo_core.response.GetProgramOptionResponse
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

class ConnectionEndpoint : Endpoint() {

    fun getDeviceInfo(needRetries: Boolean): GetGroupProgramOptionCoreResponse {
        val validator = ErrorValidatePolicy.validatorForNegativeErrors
        val response = MezzoProgramOptions.getGroupPo(mezzoContext, GROUP_PO8309_VALUE, needRetries)
        validator.validate(response)
        return response
    }

    /**
     * Option 1340 is passed inline, while the group id 8309 is held in the companion constant;
     * both go to MezzoProgramOptions unchanged.
     */
    fun getFwVersion(needRetries: Boolean): GetProgramOptionResponse {
        val validator = ErrorValidatePolicy.validatorForNegativeErrors
        val response = MezzoProgramOptions.getProgramOption(mezzoContext, 1340, needRetries)
        validator.validate(response)
        return response
    }

    fun isAdminExist(): Boolean {
        return MezzoWirelessDevices.checkAdminExistence(mezzoContext)
    }


    companion object {
        private const val GROUP_PO8309_VALUE = 8309
    }
}
