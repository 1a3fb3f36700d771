/*
 * Condition model for DAY_TIME that unpacks TimeConditionData and builds a TimeSceneCondition,
 * converting the value with toMezzoDayTime.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.TimeSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.TimeConditionData

class TimeConditionModel(
    override val operand: Operand,
    override val data: TimeConditionData
) : TypeConditionModel.TypeImmutableDevice, DataCondition {
    override val type: ConditionType
        get() = ConditionType.DAY_TIME
    override val sceneCondition: TimeSceneCondition
        get () {
            // time_operand comes positionally from the data's first component and is passed
            // alongside the model's own operand, not in place of it.
            val (time_operand, value) = data
            return TimeSceneCondition(
                operand,
                time_operand,
                value.toMezzoDayTime()
            )
        }
}
