/*
 * Forwards a SetTimerResponse to the timers API when the hub is activated, converting the core
 * timer type and time into the API's type and duration model. Nothing is stored locally, and an
 * inactive hub ignores the event.
 */
package com.fenletor.android.mezzo.api.events.processors.timers

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.requester.requesters.TimersApiRequester
import com.fenletor.android.mezzo.api.requester.service.TimersApi
import com.fenletor.android.mezzo.api.response.timers.SetTimerResponse
import com.fenletor.android.mezzo.api.response.timers.types.SphereTimerType
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo_core.model.timer.TimerType

class SetTimerProcessor(private val hubProvider: HubProvider) : EventProcessor<SetTimerResponse> {

    override fun process(event: SetTimerResponse) {
        if (hubProvider.isHubActivated) {
            // Destructures the event's timer by component order into number, type and time.
            val (number, timerType, time) = event.timer
            // The when covers every TimerType without an else. The names differ between the enums:
            // RETRIGGERABLE becomes REPEATING, and DEVICE_TIME_OUT becomes RETRIGGERABLE_TIME_OUT.
            val type = when (timerType) {
                TimerType.INVALID -> SphereTimerType.INVALID
                TimerType.ONE_SHOT -> SphereTimerType.ONE_SHOT
                TimerType.RETRIGGERABLE -> SphereTimerType.REPEATING
                TimerType.DEVICE_TIME_OUT -> SphereTimerType.RETRIGGERABLE_TIME_OUT
            }
            TimersApiRequester.setTimer(number, type.spec,
                    TimersApi.DurationRequestModel(time.day, time.hour, time.minute, time.second))
        }
    }
}
