/*
 * Scene condition model that pairs an operand with the MEZZO_ARMED_HOME type and produces
 * MezzoSceneCondition.IsArmedInHomeMode.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoIsArmedInHomeModeConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    override val type: ConditionType = ConditionType.MEZZO_ARMED_HOME

    /**
     * Computed on each read rather than stored, so calling copy with a new operand yields a
     * matching condition.
     */
    override val sceneCondition: MezzoSceneCondition.IsArmedInHomeMode
        get() = MezzoSceneCondition.IsArmedInHomeMode(operand)

}
