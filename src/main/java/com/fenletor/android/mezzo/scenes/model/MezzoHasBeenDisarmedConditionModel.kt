/*
 * Scene condition model that pairs an operand with the MEZZO_WHEN_DISARMED type and converts it to
 * MezzoSceneCondition.HasBeenDisarmed.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoHasBeenDisarmedConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    /**
     * Declared in the body, so equals and copy depend on operand alone.
     */
    override val type: ConditionType = ConditionType.MEZZO_WHEN_DISARMED

    override val sceneCondition: MezzoSceneCondition.HasBeenDisarmed
        get() = MezzoSceneCondition.HasBeenDisarmed(operand)

}
