/*
 * Field-for-field converters between the core TimerTime and the UI TimeBundle, copying day, hour,
 * minute and second without any checks.
 */
@file:JvmName("ExtensionsKt")

package com.fenletor.android.mezzo.mvp.view.dialogFragment.duration

import com.fenletor.mezzo_core.model.timer.TimerTime

fun TimerTime.toTimeBundle() = TimeBundle(
    day = day,
    hour = hour,
    minute = minute,
    second = second,
)

fun TimeBundle.toTimerTime() = TimerTime(
    day = day,
    hour = hour,
    minute = minute,
    second = second,
)
