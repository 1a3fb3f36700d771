/*
 * Describes a fire-alarm condition with a fixed type and constant number data. Only the operand
 * varies, and it alone feeds the scene condition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

data class MezzoWhenFireAlarmConditionModel(
    override val operand: Operand,
) : TypeConditionModel.TypeImmutableDevice, DataCondition {

    override val type: ConditionType
        get() = ConditionType.MEZZO_WHEN_FIRE_ALARM
    /**
     * Built once per instance from ANY_ALARM. This data is not passed on to WhenFireAlarm.
     */
    override val data = NumberData(ANY_ALARM)

    override val sceneCondition get() = MezzoSceneCondition.WhenFireAlarm(
        operand,
    )

    companion object {
        private const val ANY_ALARM = 0
    }
}
