package com.fenletor.mezzo_core.model.timer

/**
 * A hub timer; an unset one has type INVALID.
 */
data class MezzoTimer(val number: Int, val timerType: TimerType, val timerTime: TimerTime)
