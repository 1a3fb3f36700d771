/*
 * Group colour-control action model for stored data that has a delay and a duration. Given a
 * group, it converts the colours, the optional second colours, the channel duration and the delay,
 * and builds one group colour-control scene action from them.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.element.GroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour

internal class GroupColorControlDelayDurationActionModel(
        override val data: DelayDurationColourChannelActionData
) : TypeActionModel(ActionType.GROUP_COLOR_CONTROL_DELAY_DURATION),
        RoomGroupDelayDurationColorControl, GroupActionModel {

    override fun getSceneAction(group: SceneGroup): SceneAction {
        // Positional destructuring skips the first component and relies on the data class's
        // component order, so reordering its fields would silently swap these values.
        val (_, colours, secondColours, channelDuration, delay) = data
        // When secondColours is null, WhiteWarmActionColour(0) is handed to the duration
        // conversion instead, so that conversion always gets a colour.
        return GroupColorControlSceneAction(
                group,
                colours.toMezzoColour(),
                channelDuration.toMezzoChannelDuration(
                        secondColours?.toMezzoColour() ?: WhiteWarmActionColour(0)),
                delay.toMezzoDelay()
        )
    }
}
