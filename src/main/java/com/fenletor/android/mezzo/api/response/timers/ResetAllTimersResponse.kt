/*
 * Response with no payload that identifies itself through getCode as 90.
 */
package com.fenletor.android.mezzo.api.response.timers

import com.fenletor.android.mezzo.api.response.BaseResponse

class ResetAllTimersResponse : BaseResponse() {
    override fun getCode(): Int
        = 90
}
