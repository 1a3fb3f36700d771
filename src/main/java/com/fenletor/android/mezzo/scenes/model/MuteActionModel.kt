/*
 * Singleton mute action whose data carries MUTE_ACTION_VALUE, so fromData maps that same value
 * back to this object.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MuteSceneAction
import com.fenletor.android.mezzo.scenes.element.data.ValueActionData

object MuteActionModel : MuteOrUnmuteActionModel(ValueActionData(MuteOrUnmuteActionModel.MUTE_ACTION_VALUE)) {
    override val sceneAction get() = MuteSceneAction
}
