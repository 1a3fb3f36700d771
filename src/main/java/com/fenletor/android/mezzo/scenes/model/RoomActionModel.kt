/*
 * Builds a scene action aimed at a given room, for room-level action models.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.SceneAction

interface RoomActionModel {

    fun getSceneAction(room: SceneRoom): SceneAction
}
