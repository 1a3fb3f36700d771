/*
 * Declares the timer operations a hub requester offers: writing one timer, reading all timers, and
 * resetting, starting or stopping timers by number.
 */
package com.fenletor.android.mezzo.api.requester.timers

import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.api.response.timers.GetTimersResponse
import com.fenletor.mezzo_core.model.timer.MezzoTimer

interface ITimersSocketRequester {
    fun setTimer(timer: MezzoTimer): BaseResponse

    fun getTimers(): GetTimersResponse

    fun resetAllTimers(): BaseResponse

    fun resetTimer(number: Int): BaseResponse

    fun startTimer(number: Int): BaseResponse

    fun stopTimer(number: Int): BaseResponse
}
