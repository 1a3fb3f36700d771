/*
 * Handles a ResetTimerResponse by deleting the local timer with the event's number for the
 * required hub. It then sends a reset for that number, but only for an activated hub.
 */
package com.fenletor.android.mezzo.api.events.processors.timers

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.requester.requesters.TimersApiRequester
import com.fenletor.android.mezzo.api.response.timers.ResetTimerResponse
import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class ResetTimerProcessor(private val hubProvider: HubProvider) :
        EventProcessor<ResetTimerResponse> {

    override fun process(event: ResetTimerResponse) {
        // The delete does not depend on activation; only the remote reset below does.
        Timer.deleteByNumber(hubProvider.requireHub().id, event.number)
        if (hubProvider.isHubActivated) {
            TimersApiRequester.resetTimer(event.number)
        }
    }
}
