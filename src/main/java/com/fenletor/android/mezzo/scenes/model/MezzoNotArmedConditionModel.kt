/*
 * Models the not-armed condition for a Mezzo device. Its type is fixed, and each read of
 * sceneCondition builds a new NotArmed from the stored operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoNotArmedConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    /**
     * Declared in the body, not the constructor, so data-class equality and copy depend on operand
     * alone.
     */
    override val type: ConditionType = ConditionType.MEZZO_NOT_ARMED

    override val sceneCondition: MezzoSceneCondition.NotArmed
        get() = MezzoSceneCondition.NotArmed(operand)
}
