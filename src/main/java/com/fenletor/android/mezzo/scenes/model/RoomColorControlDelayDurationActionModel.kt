/*
 * Room colour action with both a duration and a delay, built from the destructured data into a
 * RoomColorControlSceneAction for the given room.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.RoomColorControlSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour

class RoomColorControlDelayDurationActionModel(
    override val data: DelayDurationColourChannelActionData
) : TypeActionModel(
    ActionType.ROOM_COLOR_CONTROL_DELAY_DURATION
), RoomGroupDelayDurationColorControl, RoomActionModel {

    override fun getSceneAction(room: SceneRoom): RoomColorControlSceneAction {
        // The first component is ignored; the rest are the start colour, an optional end colour,
        // the duration and the delay, in that order.
        val (_, color, colorAfter, durationValue, delayValue) = data
        // When colorAfter is null, the duration ends on WhiteWarmActionColour(0) instead.
        return RoomColorControlSceneAction(
            room, color.toMezzoColour(),
            durationValue.toMezzoChannelDuration(colorAfter?.toMezzoColour() ?: WhiteWarmActionColour(0)),
            delayValue.toMezzoDelay()
        )
    }
}
