/*
 * Room colour action that starts at a before colour and reaches an after colour over the stored
 * duration, with no delay.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.RoomColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData

class RoomColorControlDurationActionModel(
    override val data: DurationColourChannelActionData
) : TypeActionModel(
    ActionType.ROOM_COLOR_CONTROL_DURATION
), RoomGroupDurationColorControl, RoomActionModel {

    /**
     * Here the after colour is required and is placed inside the duration, while the before colour
     * is the starting one; no delay argument is given.
     */
    override fun getSceneAction(room: SceneRoom): RoomColorControlSceneAction {
        return RoomColorControlSceneAction(
            room, data.coloursBefore.toMezzoColour(),
            data.duration.toMezzoChannelDuration(data.coloursAfter.toMezzoColour())
        )
    }
}
