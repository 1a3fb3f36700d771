/*
 * Response carrying a single timer number, identified through getCode by the value 91.
 */
package com.fenletor.android.mezzo.api.response.timers

import com.fenletor.android.mezzo.api.response.BaseResponse

data class ResetTimerResponse(
        val number: Int
) : BaseResponse() {
    override fun getCode(): Int
        = 91
}
