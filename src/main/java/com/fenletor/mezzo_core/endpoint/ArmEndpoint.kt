/*
 * Arms the hub and reads its arm status over the endpoint's connection context. Native result
 * codes are checked with the default validation policy, which throws on an error code.
 */
package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.utils.ArmStatus
import com.fenletor.mezzo_core.utils.ArmType
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

class ArmEndpoint : Endpoint() {

    /**
     * Passed with every arm call; it stays 5 seconds until setArmTimeoutSeconds changes it.
     */
    private var armTimeoutSeconds = DEFAULT_TIMEOUT_SECONDS

    fun setArmTimeoutSeconds(seconds: Int) {
        armTimeoutSeconds = seconds
    }

    /**
     * Sends the command with the user's code; a refused code or a failed command throws
     * MezzoCoreError.
     */
    fun arm(code: String, type: ArmType) {
        ErrorValidatePolicy.DEFAULT.validate(MezzoCore.arm(mezzoContext, code, type.code, armTimeoutSeconds))
    }

    fun status(): ArmStatus {
        // The code is validated first, so a negative error code throws before it reaches
        // ArmStatus.getByCode.
        val code = MezzoCore.getArmStatus(mezzoContext)
        ErrorValidatePolicy.DEFAULT.validate(code)
        return ArmStatus.getByCode(code)
    }

    companion object {
        private const val DEFAULT_TIMEOUT_SECONDS = 5
    }
}
