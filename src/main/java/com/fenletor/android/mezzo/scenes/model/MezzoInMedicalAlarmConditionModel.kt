/*
 * Scene condition model that pairs an operand with the MEZZO_IN_MEDICAL_ALARM type and converts it
 * to MezzoSceneCondition.InMedicalAlarm.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoInMedicalAlarmConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    override val type: ConditionType = ConditionType.MEZZO_IN_MEDICAL_ALARM

    /**
     * A fresh condition is created on every access, so it always reflects the operand.
     */
    override val sceneCondition: MezzoSceneCondition.InMedicalAlarm
        get() = MezzoSceneCondition.InMedicalAlarm(operand)

}
