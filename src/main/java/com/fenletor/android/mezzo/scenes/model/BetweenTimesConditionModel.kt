/*
 * Condition model for a time-of-day range that needs no device and reports the BETWEEN_DAY_TIMES
 * type. It uses the same data type as the date-range model.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.BetweenTimesSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.BetweenTimesConditionData

class BetweenTimesConditionModel(
    override val operand: Operand,
    override val data: BetweenTimesConditionData
): TypeConditionModel.TypeImmutableDevice, DataCondition {
    /**
     * A new condition is built on every read; both ends go through toMezzoDayTime, where the
     * date-range model uses toMezzoDate.
     */
    override val sceneCondition: BetweenTimesSceneCondition get() {
        return BetweenTimesSceneCondition(operand,
            timeFrom = data.from.toMezzoDayTime(),
            timeTo = data.to.toMezzoDayTime())
    }

    override val type: ConditionType
        get() = ConditionType.BETWEEN_DAY_TIMES
}
