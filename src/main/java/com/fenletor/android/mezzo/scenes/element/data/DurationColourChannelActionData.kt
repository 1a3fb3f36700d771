/*
 * Immutable ActionData for one channel number, holding ChannelColours before and after plus an
 * ActionDelayDuration.
 */
package com.fenletor.android.mezzo.scenes.element.data

import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration

data class DurationColourChannelActionData(
    val number: Int,
    val coloursBefore: ChannelColours,
    val coloursAfter: ChannelColours,
    val duration: ActionDelayDuration,
) : ActionData
