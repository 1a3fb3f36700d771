/*
 * Scene condition model that pairs an operand with the MEZZO_ARMED type and produces
 * MezzoSceneCondition.IsArmed.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoIsArmedConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    /**
     * Fixed per class and declared outside the constructor, so it never differs between equal
     * instances.
     */
    override val type: ConditionType = ConditionType.MEZZO_ARMED

    override val sceneCondition: MezzoSceneCondition.IsArmed
        get() = MezzoSceneCondition.IsArmed(operand)

}
