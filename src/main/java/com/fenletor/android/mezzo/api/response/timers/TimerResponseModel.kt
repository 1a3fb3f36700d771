/*
 * Describes one timer from the JSON timer list. It pairs the timer's number and duration with
 * separate type, state, status and trigger-status values. Only the state decides isStarted.
 */
package com.fenletor.android.mezzo.api.response.timers

import com.fenletor.android.mezzo.api.requester.service.TimersApi
import com.fenletor.android.mezzo.api.response.timers.types.SphereTimerStatus
import com.fenletor.android.mezzo.api.response.timers.types.SphereTimerTriggerStatus
import com.fenletor.android.mezzo.api.response.timers.types.SphereTimerType
import com.fenletor.android.mezzo.api.response.timers.types.TimerSphereState

class TimerResponseModel(
        val number: Int,
        val timerType: SphereTimerType,
        val duration: TimersApi.DurationRequestModel,
        val state: TimerSphereState,
        val status: SphereTimerStatus,
        val triggerStatus: SphereTimerTriggerStatus
) {
        /**
         * True only when state is START; any other state gives false, whatever status or
         * triggerStatus hold.
         */
        val isStarted: Boolean get() = (state == TimerSphereState.START)
}
