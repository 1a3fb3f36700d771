/*
 * Singleton action model that always returns UnmuteSceneAction and passes ValueActionData(0) to
 * the mute or unmute base class.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.UnmuteSceneAction
import com.fenletor.android.mezzo.scenes.element.data.ValueActionData

object UnmuteActionModel: MuteOrUnmuteActionModel(ValueActionData(0)) {
    override val sceneAction: UnmuteSceneAction get() {
        return UnmuteSceneAction
    }
}
