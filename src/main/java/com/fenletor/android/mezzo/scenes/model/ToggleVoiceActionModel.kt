/*
 * Singleton action model for TOGGLE_VOICE whose scene action is always the same
 * ToggleVoiceSceneAction object.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.ToggleVoiceSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType

object ToggleVoiceActionModel :
    TypeActionModel.ImmutableDevice(
        ActionType.TOGGLE_VOICE
    ) {
    override val sceneAction: ToggleVoiceSceneAction
        get() = ToggleVoiceSceneAction
}
