/*
 * Singleton action model of type ARM that needs no device; its sceneAction is always the shared
 * ArmSceneAction object.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.ArmSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType

object ArmActionModel :
    TypeActionModel.ImmutableDevice(ActionType.ARM){
    override val sceneAction: ArmSceneAction get() = ArmSceneAction
}
