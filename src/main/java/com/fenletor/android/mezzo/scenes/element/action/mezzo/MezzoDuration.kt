/*
 * A shared contract for scene action delays: each subtype describes the value applied once the
 * delay ends, and this interface formats the delay itself from the inherited time fields.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import com.fenletor.android.mezzo.R

sealed interface MezzoDuration : MezzoDelayDuration {
    fun getValueAfterString(context: Context): String

    /**
     * Each time unit is formatted by its own resource first, and the four results fill the delay
     * template in day, hour, minute, second order.
     */
    fun getFullDurationString(context: Context): String =
        context.getString(
            R.string.scene_action_duration_delay_replaceable,
            context.getString(R.string.new_scene_condition_scene_days_replaceable, day),
            context.getString(R.string.new_scene_condition_scene_hours_replaceable, hour),
            context.getString(R.string.new_scene_condition_scene_minutes_replaceable, minute),
            context.getString(R.string.new_scene_condition_scene_seconds_replaceable, second)
        )
}
