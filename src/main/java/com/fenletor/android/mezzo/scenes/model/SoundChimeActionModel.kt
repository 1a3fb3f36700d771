/*
 * Deprecated singleton action model for SOUND_CHIME that always yields the same
 * SoundChimeSceneAction object and holds no data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.SoundChimeSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType

@Deprecated("Use Chime 1 from Mezzo chimes")
object SoundChimeActionModel :
    TypeActionModel.ImmutableDevice(
        ActionType.SOUND_CHIME
    ) {
    override val sceneAction: SoundChimeSceneAction
        get() = SoundChimeSceneAction
}
