/*
 * Group colour-control action model that keeps colour channel data and, given a group, builds a
 * group colour-control scene action from the converted colours.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.element.GroupColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData

internal class GroupColorControlActionModel(
        override val data: ColourChannelActionData
) : TypeActionModel(ActionType.GROUP_COLOR_CONTROL), RoomGroupColorControl, GroupActionModel {

    /**
     * Only the colours are passed here, with no duration or delay, unlike the duration and
     * delay-duration models.
     */
    override fun getSceneAction(group: SceneGroup): GroupColorControlSceneAction {
        return GroupColorControlSceneAction(
                group,
                data.colours.toMezzoColour()
        )
    }
}
