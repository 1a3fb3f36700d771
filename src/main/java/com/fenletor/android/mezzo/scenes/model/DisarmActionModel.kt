/*
 * Fixed disarm action model that needs no device and always hands back the one shared disarm scene
 * action for its action type.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.DisarmSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType

object DisarmActionModel : TypeActionModel.ImmutableDevice(ActionType.DISARM) {

    override val sceneAction: DisarmSceneAction
        get() = DisarmSceneAction
}
