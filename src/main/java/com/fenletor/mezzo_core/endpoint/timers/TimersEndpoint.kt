/*
 * Exposes the hub's timers through MezzoCore as a single object that uses the Endpoint's
 * mezzoContext. The timer list is fetched again and copied into a List on every read. Each command
 * passes its native result to the default policy, which throws MezzoCoreError on a negative code.
 */
package com.fenletor.mezzo_core.endpoint.timers

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

object TimersEndpoint : Endpoint() {

    private val validator = ErrorValidatePolicy.DEFAULT

    val timers: List<MezzoTimer>
        get() = MezzoCore.getTimers(mezzoContext).toList()

    fun setTimer(timer: MezzoTimer) = validator.validate(MezzoCore.setTimer(mezzoContext, timer))

    fun resetTimer(number: Int) = validator.validate(MezzoCore.resetTimer(mezzoContext, number))

    fun resetAllTimers() = validator.validate(MezzoCore.resetAllTimers(mezzoContext))

    fun startTimer(number: Int) = validator.validate(MezzoCore.startTimer(mezzoContext, number))

    fun stopTimer(number: Int) = validator.validate(MezzoCore.stopTimer(mezzoContext, number))
}
