/*
 * Describes a panic-alarm condition whose type and data are fixed. Each read of sceneCondition
 * wraps the operand in a new WhenPanicAlarmTriggers.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

data class MezzoWhenPanicAlarmTriggersConditionModel(
    override val operand: Operand,
) : TypeConditionModel.TypeImmutableDevice, DataCondition {

    override val type: ConditionType
        get() = ConditionType.MEZZO_WHEN_PANIC_ALARM
    /**
     * Declared in the body rather than the constructor, so copy(), equals() and hashCode()
     * consider only operand.
     */
    override val data = NumberData(ANY_ALARM)

    override val sceneCondition get() = MezzoSceneCondition.WhenPanicAlarmTriggers(
        operand,
    )

    companion object {
        private const val ANY_ALARM = 0
    }
}
