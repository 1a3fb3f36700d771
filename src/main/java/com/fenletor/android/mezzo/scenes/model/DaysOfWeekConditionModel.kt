/*
 * Condition model of type DAYS_OF_WEEK. It turns its stored day strings into a
 * DaysOfWeekSceneCondition with the same operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.DaysOfWeekSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.DayOfWeek
import com.fenletor.android.mezzo.scenes.element.data.DaysOfWeekConditionData

class DaysOfWeekConditionModel(
    override val operand: Operand,
    override val data: DaysOfWeekConditionData
) : TypeConditionModel.TypeImmutableDevice, DataCondition {
    override val type: ConditionType
        get() = ConditionType.DAYS_OF_WEEK
    override val sceneCondition: DaysOfWeekSceneCondition
        get() = DaysOfWeekSceneCondition(operand, ArrayList(data.days.map {
            DayOfWeek.parseFromString(it)
        }))
}
