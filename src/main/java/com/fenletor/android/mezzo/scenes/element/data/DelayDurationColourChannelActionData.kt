/*
 * Channel action with colours before and optional colours after, plus separate duration and delay
 * values.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration

data class DelayDurationColourChannelActionData(
    val number: Int,
    val coloursBefore: ChannelColours,
    val coloursAfter: ChannelColours?,
    val duration: ActionDelayDuration,
    val delay: ActionDelayDuration
) : ActionData
