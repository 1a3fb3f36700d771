/*
 * Condition model for TIMER_EXPIRED that exposes the timer number from its NumberData and builds a
 * TimerExpiredSceneCondition from the operand and that same number on each access.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.TimerExpiredSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

class TimerExpiredConditionModel(
    override val operand: Operand,
    override val data: NumberData
) : TypeConditionModel.TypeImmutableDevice, NumberedCondition {
    override val type: ConditionType
        get() = ConditionType.TIMER_EXPIRED
    /**
     * Both number and the built condition read data.number, so the two cannot disagree.
     */
    override val number: Int
        get() {
            return data.number
        }

    override val sceneCondition: TimerExpiredSceneCondition
        get () {
            return TimerExpiredSceneCondition(
                operand,
                data.number
            )
        }
}
