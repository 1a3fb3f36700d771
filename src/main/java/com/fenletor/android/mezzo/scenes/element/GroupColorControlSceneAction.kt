/*
 * A room-group colour action bound to a group. It is immutable: changeDuration and changeDelay
 * return copies. model builds a new core model on each read, choosing its kind from which of the
 * optional parts are set.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionColourDuration
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoDelay
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour
import com.fenletor.android.mezzo.scenes.model.GroupColorControlActionModel
import com.fenletor.android.mezzo.scenes.model.GroupColorControlDelayDurationActionModel
import com.fenletor.android.mezzo.scenes.model.GroupColorControlDurationActionModel
import com.fenletor.android.mezzo.scenes.model.TypeActionModel
import kotlinx.parcelize.Parcelize

/**
 * Sets the colour of every colour device in a group. A delay, with or without a duration, uses the
 * delay-duration model; a duration alone the duration model.
 */
@Parcelize
data class GroupColorControlSceneAction(
    override val roomGroup: SceneGroup,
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
                // Example: delay set and duration null still picks the delay-duration model,
                // passing null as the duration.
                delay != null -> GroupColorControlDelayDurationActionModel(getDelayData(duration, delay))
                duration != null -> GroupColorControlDurationActionModel(getDurationData(duration))
                else -> GroupColorControlActionModel(getData())
            }
        }

    /**
     * Returns a copy; the receiver stays unchanged, so older references keep the old duration.
     */
    override fun changeDuration(duration: MezzoActionColourDuration?): GroupColorControlSceneAction = copy(duration = duration)

    override fun changeDelay(delay: MezzoDelay?): GroupColorControlSceneAction = copy(delay = delay)
}
