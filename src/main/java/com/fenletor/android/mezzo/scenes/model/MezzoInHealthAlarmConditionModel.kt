/*
 * Scene condition model that pairs an operand with the MEZZO_WHEN_MEDICAL_EVENT type, also carries
 * fixed condition data, and converts to MezzoSceneCondition.InHealthAlarm.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

data class MezzoInHealthAlarmConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice,
    DataCondition {

    companion object {
        private const val ANY_ALARM = 0
    }

    override val type: ConditionType = ConditionType.MEZZO_WHEN_MEDICAL_EVENT

    /**
     * Every instance reports the same NumberData built from ANY_ALARM. Because it is a body
     * property, it is left out of equals and copy.
     */
    override val data: NumberData = NumberData(ANY_ALARM)

    override val sceneCondition: MezzoSceneCondition.InHealthAlarm
        get() = MezzoSceneCondition.InHealthAlarm(operand)

}
