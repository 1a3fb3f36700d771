/*
 * Condition model of type DATE. Each read of sceneCondition builds a new DateSceneCondition from
 * the operand and from data.time converted with toMezzoDate.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.DateSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.TimeConditionData

class DateConditionModel(
    override val operand: Operand,
    override val data: TimeConditionData
) : TypeConditionModel.TypeImmutableDevice, DataCondition {
    override val type: ConditionType
        get() = ConditionType.DATE
    override val sceneCondition: DateSceneCondition
        get() = DateSceneCondition(operand, data.time.toMezzoDate())
}
