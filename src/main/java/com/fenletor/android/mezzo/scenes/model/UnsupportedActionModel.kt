/*
 * Singleton action model of type UNSUPPORTED that needs no device and always returns
 * UnsupportedSceneAction from its sceneAction getter.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.UnsupportedSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType

object UnsupportedActionModel: TypeActionModel.ImmutableDevice(ActionType.UNSUPPORTED) {

    override val sceneAction: UnsupportedSceneAction get() {
        return UnsupportedSceneAction
    }

}
