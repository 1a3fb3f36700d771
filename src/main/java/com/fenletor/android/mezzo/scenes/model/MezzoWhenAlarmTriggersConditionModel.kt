/*
 * Describes an alarm-trigger condition whose only input is its operand; the type is fixed and the
 * model carries no data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoWhenAlarmTriggersConditionModel(
    override val operand: Operand,
) : TypeConditionModel.TypeImmutableDevice {

    override val type: ConditionType
        get() = ConditionType.MEZZO_WHEN_ALARM

    /**
     * A getter, so each read builds a new scene condition from the operand.
     */
    override val sceneCondition get() = MezzoSceneCondition.WhenAlarmTriggers(
        operand
    )
}
