/*
 * Condition for a mains power failure, holding just an operand and the fixed type
 * MEZZO_MAIN_POWER_FAILS. sceneCondition is a getter that creates a new MainsPowerFails on every
 * access.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoMainsPowerFailsConditionModel(override val operand: Operand) :
    TypeConditionModel.TypeImmutableDevice {
    override val type: ConditionType = ConditionType.MEZZO_MAIN_POWER_FAILS
    override val sceneCondition: MezzoSceneCondition.MainsPowerFails
        get() = MezzoSceneCondition.MainsPowerFails(operand)
}
