/*
 * Scene condition model that pairs an operand with the MEZZO_WHEN_ARMED type and builds a
 * MezzoSceneCondition.HasBeenArmed from it.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoHasBeenArmedConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    override val type: ConditionType = ConditionType.MEZZO_WHEN_ARMED

    /**
     * Built anew on each read from the current operand.
     */
    override val sceneCondition: MezzoSceneCondition.HasBeenArmed
        get() = MezzoSceneCondition.HasBeenArmed(operand)

}
