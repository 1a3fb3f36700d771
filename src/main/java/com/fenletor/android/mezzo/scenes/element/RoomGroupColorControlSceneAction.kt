/*
 * Base for actions that set a room or group's colour, with an optional duration and an optional
 * delay. The protected builders turn the colour, duration and delay into core data objects that
 * carry roomGroup.number. The same inputs drive the preview, and the preview is embedded in the
 * description. The colour text depends on which kind of colour is set: RGB shows hex, and cold or
 * warm white shows a percent.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteColdActionColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour

sealed class RoomGroupColorControlSceneAction : RoomGroupSceneAction(), ColorSceneAction {

    /**
     * Plain colour data, with no duration or delay.
     */
    protected fun getData() = ColourChannelActionData(roomGroup.number, color.toCoreColor())

    /**
     * Carries both the start colour and duration.colourAfter, so a duration always has a target
     * colour.
     */
    protected fun getDurationData(duration: MezzoActionColourDuration) = DurationColourChannelActionData(
        roomGroup.number,
        color.toCoreColor(),
        duration.colourAfter.toCoreColor(),
        duration.toCoreModel()
    )
    /**
     * When duration is null, the colour-after value is null and the duration slot gets
     * ActionDelayDuration.absent, so a delay can be sent without any duration.
     */
    protected fun getDelayData(duration: MezzoActionColourDuration?, delay: MezzoDelay) = DelayDurationColourChannelActionData(
        roomGroup.number,
        color.toCoreColor(),
        duration?.colourAfter?.toCoreColor(),
        duration?.toCoreModel() ?: ActionDelayDuration.absent,
        delay.toCoreDelay()

    )

    /**
     * Picks one of four texts: both duration and delay, duration only, delay only, or neither. The
     * last case falls back to the bare colour string. For example, with only a delay set, the
     * outer duration?.let yields null and the delay branch is used.
     */
    override fun getPreview(context: Context): String = duration?.let { dur ->
        delay?.let {
            // With both set, the delay text is formatted from its own resource first and then
            // passed in as an argument between the duration time and the value-after text.
            context.getString(
                R.string.new_scene_action_scene_delay_duration_preview,
                getColorString(color, context),
                dur.getTimeString(context),
                context.getString(
                    R.string.new_scene_action_scene_delay,
                    it.getTimeString(context)
                ),
                dur.getValueAfterString(context)
            )

        } ?: context.getString(R.string.new_scene_action_scene_duration_preview, getColorString(color, context),
            dur.getTimeString(context),
            dur.getValueAfterString(context))
    } ?: delay?.let {
        context.getString(R.string.new_scene_action_scene_delay_preview, getColorString(color, context),
            it.getTimeString(context) )
    } ?: getColorString(color, context)

    /**
     * Wraps the full preview in a sentence that names the room or group.
     */
    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_action_scene_room_group_control_description,
            roomGroup.name,
            getPreview(context))

    /**
     * Used as an expression, so the when must cover every MezzoChannelColour type, and a new
     * colour type needs a branch here.
     */
    private fun getColorString(color: MezzoChannelColour, context: Context): String =
        when (color) {
            is RgbActionColour -> context.getString(R.string.new_scene_condition_scene_set_colour_to, color.toHexString())
            is WhiteColdActionColour -> context.getString(R.string.new_scene_action_scene_set_white_cold, color.percent)
            is WhiteWarmActionColour -> context.getString(R.string.new_scene_action_scene_set_white_warm, color.percent)
        }
}
