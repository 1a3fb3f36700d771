/*
 * Response carrying one timer, identified through getCode by 94; data-class equality compares the
 * timer.
 */
package com.fenletor.android.mezzo.api.response.timers

import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.mezzo_core.model.timer.MezzoTimer

data class SetTimerResponse(
        val timer: MezzoTimer
) : BaseResponse() {
    override fun getCode(): Int
        = 94
}
