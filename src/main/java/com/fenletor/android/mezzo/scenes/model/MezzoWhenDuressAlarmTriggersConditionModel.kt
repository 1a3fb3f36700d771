/*
 * Describes a duress-alarm condition that, unlike the plain alarm model, also implements
 * DataCondition and exposes fixed number data. The scene condition is built from the operand
 * alone.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

data class MezzoWhenDuressAlarmTriggersConditionModel(
    override val operand: Operand,
) : TypeConditionModel.TypeImmutableDevice, DataCondition {

    override val type: ConditionType
        get() = ConditionType.MEZZO_WHEN_DURESS_ALARM
    /**
     * The value never varies because it always wraps ANY_ALARM. Equality and hashing therefore
     * depend only on operand.
     */
    override val data = NumberData(ANY_ALARM)

    override val sceneCondition get() = MezzoSceneCondition.WhenDuressAlarmTriggers(
        operand,
    )

    companion object {
        private const val ANY_ALARM = 0
    }
}
