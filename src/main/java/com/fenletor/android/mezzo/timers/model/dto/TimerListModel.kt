/*
 * Holds one stored timer for the list: row id, number, duration, type and the names of the scenes
 * using it.
 */
package com.fenletor.android.mezzo.timers.model.dto

import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType

data class TimerListModel(
    val id: Long,
    val number: Int,
    val duration: TimerTime,
    val type: TimerType,
    val usedInScenes: List<String>
)
