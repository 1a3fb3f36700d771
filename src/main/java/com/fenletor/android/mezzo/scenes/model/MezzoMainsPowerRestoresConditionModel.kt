/*
 * Condition for mains power coming back, storing an operand and the fixed type
 * MEZZO_MAIN_POWER_RESTORES. Each access to sceneCondition returns a new MainsPowerRestores built
 * from that operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoMainsPowerRestoresConditionModel(override val operand: Operand) :
    TypeConditionModel.TypeImmutableDevice {
    override val type: ConditionType = ConditionType.MEZZO_MAIN_POWER_RESTORES
    override val sceneCondition: MezzoSceneCondition.MainsPowerRestores
        get() = MezzoSceneCondition.MainsPowerRestores(operand)
}
