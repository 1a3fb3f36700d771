/*
 * Holds the state the timers screen renders: reset flags, timer numbers being reset, and timer
 * rows.
 */
package com.fenletor.android.mezzo.timers.model.dto

data class TimersViewModel(
    val isResetMode: Boolean,
    val isResetting: Boolean,
    val resettingTimerNumbers: List<Int>,
    val timers: List<TimerElementModel>
)
