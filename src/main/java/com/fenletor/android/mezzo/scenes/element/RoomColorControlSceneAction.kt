/*
 * A room colour action, laid out like the group action but bound to a SceneRoom. Its fields are
 * immutable, and the change methods return copies. model builds a new core model on each read,
 * choosing its kind from which of duration and delay are set.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour
import com.fenletor.android.mezzo.scenes.model.RoomColorControlActionModel
import com.fenletor.android.mezzo.scenes.model.RoomColorControlDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.RoomColorControlDurationActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import kotlinx.parcelize.Parcelize

/**
 * Sets the colour of every colour device in a room. A delay, with or without a duration, uses the
 * delay-duration model; a duration alone the duration model.
 */
@Parcelize
data class RoomColorControlSceneAction(
    override val roomGroup: SceneRoom,
    override val color: MezzoChannelColour,
    override val duration: MezzoActionColourDuration? = null,
    override val delay: MezzoDelay? = null
) : RoomGroupColorControlSceneAction() {

    override val model: TypeActionModel
        get() {
            // Copied into locals so the null checks in the when carry through to the calls that
            // use them.
            val duration = duration
            val delay = delay
            return when {
                // Example: a delay with no duration still picks the delay-duration model, passing
                // null as the duration.
                delay != null -> RoomColorControlDelayDurationActionModel(getDelayData(duration, delay))
                duration != null -> RoomColorControlDurationActionModel(getDurationData(duration))
                else -> RoomColorControlActionModel(getData())
            }
        }

    /**
     * Returns a copy; the receiver keeps its old duration, and null clears the duration in the
     * copy.
     */
    override fun changeDuration(duration: MezzoActionColourDuration?): RoomColorControlSceneAction = copy(duration = duration)

    override fun changeDelay(delay: MezzoDelay?): RoomColorControlSceneAction = copy(delay = delay)
}
