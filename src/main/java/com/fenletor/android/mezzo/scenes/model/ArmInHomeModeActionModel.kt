/*
 * Singleton action model of type ARM_IN_HOME_MODE that needs no device; every read of sceneAction
 * returns the same ArmInHomeModeSceneAction object.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.ArmInHomeModeSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType

object ArmInHomeModeActionModel :
    TypeActionModel.ImmutableDevice(ActionType.ARM_IN_HOME_MODE) {
    override val sceneAction: ArmInHomeModeSceneAction get() = ArmInHomeModeSceneAction
}
