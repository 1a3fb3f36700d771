/*
 * Contract for action models that need a concrete scene group before they can build their scene
 * action.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.element.SceneAction

internal interface GroupActionModel {
    fun getSceneAction(group: SceneGroup): SceneAction
}
