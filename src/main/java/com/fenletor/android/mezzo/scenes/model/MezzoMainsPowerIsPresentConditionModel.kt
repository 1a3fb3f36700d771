/*
 * Condition for mains power being present, with an operand and the constant type
 * MEZZO_MAIN_POWER_PRESENT. Unlike the lights conditions it keeps no data, and sceneCondition
 * builds a new MainsPowerIsPresent per read.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoMainsPowerIsPresentConditionModel(override val operand: Operand) :
    TypeConditionModel.TypeImmutableDevice {
    override val type: ConditionType = ConditionType.MEZZO_MAIN_POWER_PRESENT
    override val sceneCondition: MezzoSceneCondition.MainsPowerIsPresent
        get() = MezzoSceneCondition.MainsPowerIsPresent(operand)
}
