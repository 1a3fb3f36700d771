/*
 * Builds the top-light colour scene action from stored colour action data. Each read of
 * sceneAction converts the colours and duration with toMezzoColour and toMezzoDuration. The action
 * type is fixed through the superclass constructor.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoLightColourSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.ColourActionData

class MezzoTopLightActionModel(
    override val data: ColourActionData
) : TypeActionModel.ImmutableDevice(ActionType.MEZZO_TOP_LIGHT), DataAction {

    override val sceneAction: MezzoLightColourSceneAction.Top
        get() = MezzoLightColourSceneAction.Top(
            data.colours.toMezzoColour(),
            data.duration.toMezzoDuration()
        )
}
