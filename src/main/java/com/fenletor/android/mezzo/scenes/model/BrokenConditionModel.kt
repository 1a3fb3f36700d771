/*
 * Fallback condition model that holds only an operand. Each read of sceneCondition builds a new
 * BrokenSceneCondition with that operand, and no device is needed.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class BrokenConditionModel(override val operand: Operand):
    ConditionModel, ImmutableConditionDevice{
    override val sceneCondition: BrokenSceneCondition get() = BrokenSceneCondition(operand)
}
