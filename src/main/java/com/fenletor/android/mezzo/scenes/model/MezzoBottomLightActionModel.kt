/*
 * Bottom-light action model that needs no device and builds its scene action from stored colours
 * and a duration.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoLightColourSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.ColourActionData

internal class MezzoBottomLightActionModel(override val data: ColourActionData)
    : TypeActionModel.ImmutableDevice(ActionType.MEZZO_BOTTOM_LIGHT), DataAction {

    /**
     * A getter, so a new scene action is built from data on every read rather than cached.
     */
    override val sceneAction
        get() = MezzoLightColourSceneAction.Bottom(
                data.colours.toMezzoColour(),
                data.duration.toMezzoDuration()
        )
}
