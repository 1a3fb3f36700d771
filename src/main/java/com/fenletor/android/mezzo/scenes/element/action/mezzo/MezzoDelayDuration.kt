package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcelable
import com.fenletor.android.mezzo.R

/**
 * A span of time split into day, hour, minute and second, used both for delays and durations.
 */
interface MezzoDelayDuration : Parcelable {
    val day: Int
    val hour: Int
    val minute: Int
    val second: Int

    /**
     * Returns a copy that takes the four time fields from time and keeps everything else.
     */
    fun changeTime(time: MezzoDelayDuration): MezzoDelayDuration

    /**
     * An all-zero time is no delay or duration at all.
     */
    fun isEmpty(): Boolean = day == 0 && hour == 0 && minute == 0 && second == 0

    /**
     * Only the non-zero parts are shown, in the order day, hour, minute, second.
     */
    fun getTimeString(context: Context): String = listOf(
        day to R.string.new_scene_condition_scene_days_replaceable,
        hour to R.string.new_scene_condition_scene_hours_replaceable,
        minute to R.string.new_scene_condition_scene_minutes_replaceable,
        second to R.string.new_scene_condition_scene_seconds_replaceable
    ).filter { (value, _) -> value != 0 }
        .joinToString(" ") { (value, res) -> context.getString(res, value) }
}
