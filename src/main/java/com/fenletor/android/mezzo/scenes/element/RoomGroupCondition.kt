/*
 * Base for conditions tied to a room or group, with the prefix fixed to WHEN unless a subclass
 * overrides it.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix

sealed class RoomGroupCondition : SceneCondition, SceneDeviceState, ClickableStatefulSceneCondition {

    abstract val roomGroup: SceneRoomGroup

    override val prefix: ConditionPrefix get() = ConditionPrefix.WHEN
}
