/*
 * Handles a ResetAllTimersResponse by deleting every local timer of the required hub. It then asks
 * the API to reset all timers, but only when that hub is activated.
 */
package com.fenletor.android.mezzo.api.events.processors.timers

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.requester.requesters.TimersApiRequester
import com.fenletor.android.mezzo.api.response.timers.ResetAllTimersResponse
import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class ResetAllTimersProcessor(private val hubProvider: HubProvider) :
        EventProcessor<ResetAllTimersResponse> {

    override fun process(event: ResetAllTimersResponse) {
        // The local delete runs whether or not the hub is activated, so an inactive hub still
        // loses its stored timers.
        Timer.deleteAll(hubProvider.requireHub().id)
        if (hubProvider.isHubActivated) {
            TimersApiRequester.resetAllTimers()
        }
    }
}
