/*
 * Group colour-control action model for data that carries a before colour, an after colour and a
 * duration. Given a group, it builds a group colour-control scene action with no delay argument.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.element.GroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData

internal class GroupColorControlDurationActionModel(
        override val data: DurationColourChannelActionData
) : TypeActionModel(ActionType.GROUP_COLOR_CONTROL_DURATION), RoomGroupDurationColorControl,
        GroupActionModel {

    override fun getSceneAction(group: SceneGroup): SceneAction {
        // coloursBefore becomes the main colour, while coloursAfter is converted and handed to the
        // duration conversion, so the scene action carries both colours.
        return GroupColorControlSceneAction(
                group,
                data.coloursBefore.toMezzoColour(),
                data.duration.toMezzoChannelDuration(data.coloursAfter.toMezzoColour())
        )
    }
}
