/*
 * Carries a timer's number, type and duration for editing, plus whether any scene uses it.
 */
package com.fenletor.android.mezzo.timers.model.dto

import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType

data class TimerEditModel(
    val number: Int,
    val type: TimerType,
    val duration: TimerTime,
    val isUsedInScenes: Boolean
)
