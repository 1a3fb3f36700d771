/*
 * Joins the delay and duration traits and builds display text around a base string. It picks one
 * of three format strings by which of duration and delay are set.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDuration

sealed interface DelayDurationAction<D : MezzoDuration> : DelayAction, DurationAction<D> {
    fun getPreviewOrDescription(context: Context, baseString: String): String {
        // Reading the properties into locals lets the null checks below smart-cast them.
        val duration = duration
        val delay = delay
        return if (duration != null && delay != null) {
            // With both set, the base string, duration time, delay time and the duration's
            // after-value text fill the format.
            context.getString(
                R.string.new_scene_action_scene_action_delay_duration_description,
                baseString,
                (duration as MezzoDelayDuration).getTimeString(context),
                delay.getTimeString(context),
                duration.getValueAfterString(context)
            )
        } else if (duration != null) {
            context.getString(
                R.string.new_scene_action_time_duration_description,
                baseString,
                (duration as MezzoDelayDuration).getTimeString(context),
                duration.getValueAfterString(context)
            )
        } else if (delay != null) {
            context.getString(
                R.string.scene_action_delay_description,
                baseString,
                delay.getTimeString(context)
            )
        } else baseString
    }
}
