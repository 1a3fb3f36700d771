/*
 * Wraps an arm status as the protocol StatusType in a non-event response.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.protocol.StatusType
import com.fenletor.mezzo_core.utils.ArmStatus

class ArmStatusResponse(val status: StatusType) : BaseNotEventResponse() {

    companion object {

        /**
         * Matches ArmStatus to StatusType by enum constant name, and falls back to DISARMED when
         * no StatusType shares that name.
         */
        fun createInstance(status: ArmStatus): ArmStatusResponse {
            return ArmStatusResponse(
                    StatusType.values().find {
                        it.name == status.name
                    } ?: StatusType.DISARMED
            )
        }

    }
}
