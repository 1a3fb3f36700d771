/*
 * Carries out each timer operation by calling the shared TimersEndpoint inside
 * makeEndpointRequest. The first lambda calls the endpoint and builds the response. The second
 * passes the failure and a message, naming the timer where there is one, to throwError. Every call
 * is tagged with its own UserActivityType. The overrides narrow the interface's BaseResponse
 * return types, so callers holding this class get SetTimerResponse, GetTimersResponse and the
 * others directly.
 */
package com.fenletor.android.mezzo.api.requester.timers

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.api.response.timers.GetTimersResponse
import com.fenletor.android.mezzo.api.response.timers.ResetAllTimersResponse
import com.fenletor.android.mezzo.api.response.timers.ResetTimerResponse
import com.fenletor.android.mezzo.api.response.timers.SetTimerResponse
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.endpoint.timers.TimersEndpoint
import com.fenletor.mezzo_core.model.timer.MezzoTimer

class TimersSocketRequester : BaseRequester(),
    ITimersSocketRequester {

    /**
     * Returns the same TimersEndpoint object that every method below calls directly.
     */
    override fun getEndpoint(): Endpoint {
        return TimersEndpoint
    }

    override fun setTimer(timer: MezzoTimer): SetTimerResponse {
        return makeEndpointRequest({
            TimersEndpoint.setTimer(timer)
            // The response is built from the timer passed in, once setTimer returns; nothing is
            // read back from the endpoint.
            SetTimerResponse(timer)
        }, {
            throwError(it, "Failed to set timer ${timer.number}")
        }, userActivityType = UserActivityType.SET_TIMER)
    }

    override fun getTimers(): GetTimersResponse {
        return makeEndpointRequest({
            // toList copies the endpoint's timers into a new list, so the response does not follow
            // later changes to that collection.
            GetTimersResponse(TimersEndpoint.timers.toList())
        }, {
            throwError(it, "Failed to get timers")
        }, userActivityType = UserActivityType.GET_TIMERS)
    }

    override fun resetAllTimers(): ResetAllTimersResponse {
        return makeEndpointRequest ({
            TimersEndpoint.resetAllTimers()
            ResetAllTimersResponse()
        }, {
            throwError(it, "Failed to reset all timers")
        }, userActivityType = UserActivityType.RESET_ALL_TIMERS)
    }

    override fun resetTimer(number: Int): ResetTimerResponse {
        return makeEndpointRequest ({
            TimersEndpoint.resetTimer(number)
            ResetTimerResponse(number)
        }, {
            throwError(it, "Failed to reset timer $number")
        }, userActivityType = UserActivityType.RESET_TIMER)
    }

    override fun startTimer(number: Int): BaseResponse {
        return makeEndpointRequest ({
            TimersEndpoint.startTimer(number)
            // Start and stop answer with a plain BaseNotEventResponse that carries no timer
            // number, unlike resetTimer.
            BaseNotEventResponse()
        }, {
            throwError(it, "Failed to start timer $number")
        }, userActivityType = UserActivityType.START_TIMER)
    }

    override fun stopTimer(number: Int): BaseResponse {
        return makeEndpointRequest ({
            TimersEndpoint.stopTimer(number)
            BaseNotEventResponse()
        }, {
            throwError(it, "Failed to stop timer $number")
        }, userActivityType = UserActivityType.STOP_TIMER)
    }
}
