/*
 * Each method makes one call on a RestClientWithAuth service with the accessToken provided by the
 * base requester, tagged with its own activity type. cloudUrl and service are plain values, set
 * once when the object is first used. Unlike AuthApiRequester's getters, this means a later change
 * to the configured cloud URL is not seen here.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.service.TimersApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.timers.GetTimersSphereResponse

/**
 * The cloud's copy of the hub timers, kept in step with the hub by the timer processors.
 */
object TimersApiRequester : BaseRestApiRequester<TimersApi>() {

    override val cloudUrl: String = configurationProvider.cloudUrl

    override val service: TimersApi = RestClientWithAuth(cloudUrl).createService(TimersApi::class.java)

    fun getTimers(): GetTimersSphereResponse =
        makeRequest(service.getTimers(accessToken), UserActivityType.GET_TIMERS_FROM_SPHERE)

    /**
     * The body is one SetTimerRequest built from the three arguments.
     */
    fun setTimer(number: Int, timerType: String, duration: TimersApi.DurationRequestModel): BaseJsonResponse =
        makeRequest(
            service.setTimer(accessToken, TimersApi.SetTimerRequest(number, timerType, duration)),
            UserActivityType.SET_TIMER_ON_SPHERE
        )

    fun resetTimer(number: Int): BaseJsonResponse =
        makeRequest(service.resetTimer(accessToken, number), UserActivityType.RESET_TIMER_ON_SPHERE)

    fun resetAllTimers(): BaseJsonResponse =
        makeRequest(service.resetAllTimers(accessToken), UserActivityType.RESET_ALL_TIMERS_ON_SPHERE)
}
