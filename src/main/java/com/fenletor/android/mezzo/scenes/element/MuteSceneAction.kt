/*
 * Mute scene action as a single parcelable object. It supplies the option label, the description
 * text and the shared mute action model.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.MuteActionModel

import kotlinx.parcelize.Parcelize

@Parcelize
object MuteSceneAction: MezzoSceneAction() {
    override val option: Int get() = R.string.scene_mezzo_mute

    override val description: Int get() = R.string.scene_mezzo_mute_description

    override val model: MuteActionModel get() = MuteActionModel
}
