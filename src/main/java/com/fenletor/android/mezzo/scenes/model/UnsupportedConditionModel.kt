/*
 * Condition model of type UNSUPPORTED that needs no device and keeps only its operand, which it
 * places into a new UnsupportedSceneCondition each time sceneCondition is read.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.UnsupportedSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class UnsupportedConditionModel(
    override val operand: Operand
): TypeConditionModel.TypeImmutableDevice {
    override val type = ConditionType.UNSUPPORTED

    override val sceneCondition: UnsupportedSceneCondition get() {
        return UnsupportedSceneCondition(operand)
    }
}
