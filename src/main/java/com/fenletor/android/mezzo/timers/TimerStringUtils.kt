/*
 * Turns timer data into display text: each TimerType maps to one string resource (INVALID to the
 * na resource), a duration's four parts fill one formatted resource, and scene names are joined
 * into one line.
 */
package com.fenletor.android.mezzo.timers

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType

fun TimerType.parseTimerType(): String =
    when (this) {
        TimerType.ONE_SHOT ->
            getStringBy(R.string.timers_one_shot)
        TimerType.RETRIGGERABLE ->
            getStringBy(R.string.timers_repeating)
        TimerType.DEVICE_TIME_OUT ->
            getStringBy(R.string.timers_retriggerable)
        TimerType.INVALID ->
            getStringBy(R.string.na)
    }

fun TimerTime.parseTimerDuration(): String =
    parseTimerDuration(
        day,
        hour,
        minute,
        second
    )

/**
 * The values are passed in day, hour, minute, second order, so the timer_duration_time format must
 * expect its arguments in that order.
 */
fun parseTimerDuration(day: Int, hour: Int, minute: Int, second: Int): String =
    getStringBy(
        R.string.timer_duration_time,
        day,
        hour,
        minute,
        second
    )

/**
 * Joins with the default ", " separator, so an empty list gives an empty string.
 */
fun parseTimerScenes(scenes: List<String>): String =
    scenes.joinToString { name -> name }
