/*
 * Condition model for a date range that needs no device and reports the BETWEEN_DATES type. It
 * shares its data type with the time-range model and differs only in converting both ends to
 * dates.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.BetweenDatesSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.BetweenTimesConditionData

class BetweenDatesConditionModel(
    override val operand: Operand,
    override val data: BetweenTimesConditionData
):TypeConditionModel.TypeImmutableDevice, DataCondition {

    /**
     * A new condition is built on every read, converting both the from and the to value of the
     * stored range with toMezzoDate.
     */
    override val sceneCondition: BetweenDatesSceneCondition get() {
        return BetweenDatesSceneCondition(operand,
            dateFrom = data.from.toMezzoDate(),
            dateTo = data.to.toMezzoDate())
    }

    override val type: ConditionType
        get() = ConditionType.BETWEEN_DATES
}
