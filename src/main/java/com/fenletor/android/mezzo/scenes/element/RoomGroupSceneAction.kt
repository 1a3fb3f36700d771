/*
 * Base for scene actions that target a room or group.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.devices.SceneRoomGroup

sealed class RoomGroupSceneAction : HealthySceneAction {

    abstract val roomGroup: SceneRoomGroup
}
