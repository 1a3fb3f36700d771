/*
 * Defines a singleton Mezzo action that disarms. It supplies its option and description string
 * resources, and its model is the DisarmActionModel object.
 */
package com.fenletor.android.mezzo.scenes.element

import kotlinx.parcelize.Parcelize

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.DisarmActionModel

@Parcelize
object DisarmSceneAction : MezzoSceneAction() {
    override val option: Int
        get() = R.string.scene_mezzo_disarm
    override val description: Int = R.string.scene_mezzo_disarm_description
    override val model: DisarmActionModel
        get() = DisarmActionModel
}
