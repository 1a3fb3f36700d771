/*
 * Condition for missing main power, carrying only an operand and the fixed type
 * MEZZO_MAIN_POWER_MISSING. Each read of sceneCondition builds a new MainPowerIsMissing, and no
 * level data is held.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoMainPowerIsMissingConditionModel(override val operand: Operand) :
    TypeConditionModel.TypeImmutableDevice {
    override val type: ConditionType = ConditionType.MEZZO_MAIN_POWER_MISSING
    override val sceneCondition: MezzoSceneCondition.MainPowerIsMissing
        get() = MezzoSceneCondition.MainPowerIsMissing(operand)
}
