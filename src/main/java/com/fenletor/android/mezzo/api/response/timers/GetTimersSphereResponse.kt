/*
 * JSON response body that holds the timer list, each timer as a TimerResponseModel.
 */
package com.fenletor.android.mezzo.api.response.timers

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

class GetTimersSphereResponse(
        val timers: List<TimerResponseModel>
) : BaseJsonResponse()
