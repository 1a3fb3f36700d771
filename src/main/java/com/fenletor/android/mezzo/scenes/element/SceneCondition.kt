package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.ConditionModel

/**
 * A scene condition with a model, a prefix and an operand.
 */
interface SceneCondition : SceneElement {

    val model: ConditionModel

    val prefix: ConditionPrefix

    /**
     * Returns a condition with the given operand.
     */
    fun changeOperandTo(operand: Operand): SceneCondition

    val operand: Operand
}
