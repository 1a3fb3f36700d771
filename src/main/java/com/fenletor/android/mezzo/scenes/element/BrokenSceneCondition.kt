/*
 * Condition that holds only an operand. It always reports the WHEN prefix and builds a broken
 * condition model from that operand. It shows one fixed string, formatted with getBrokenColor, as
 * both its preview and its description.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.BrokenConditionModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrokenSceneCondition(override val operand: Operand) : SceneCondition, PreviewElement {
    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN
    override val model: BrokenConditionModel
        get() = BrokenConditionModel(operand)

    /**
     * Replacing the operand returns a copy, so the prefix and text stay the same.
     */
    override fun changeOperandTo(operand: Operand): BrokenSceneCondition {
        return copy(operand=operand)
    }

    override fun getDescription(context: Context): String {
       return getPreview(context)
    }

    override fun getPreview(context: Context): String {
        return context.getString(R.string.new_scene_condition_scene_broken_condition, getBrokenColor(context))
    }

}
