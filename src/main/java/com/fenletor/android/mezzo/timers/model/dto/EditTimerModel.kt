/*
 * Carries one timer's number, type and duration for editing, with a flag for whether saving is
 * allowed.
 */
package com.fenletor.android.mezzo.timers.model.dto

import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType

data class EditTimerModel(
    val number: Int,
    val type: TimerType,
    val duration: TimerTime,
    val isSaveEnabled: Boolean
)
