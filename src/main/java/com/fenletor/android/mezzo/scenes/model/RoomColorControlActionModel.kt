/*
 * Room colour action without timing: the stored colours are converted to a mezzo colour and
 * applied to the given room.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.RoomColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData

class RoomColorControlActionModel (
    override val data: ColourChannelActionData
) : TypeActionModel(ActionType.ROOM_COLOR_CONTROL),
    RoomGroupColorControl,
    RoomActionModel {

    override fun getSceneAction(room: SceneRoom): RoomColorControlSceneAction {
        // No duration or delay is passed, unlike the duration and delay variants.
        return RoomColorControlSceneAction(room, data.colours.toMezzoColour())
    }
}
