/*
 * Models the siren condition for a Mezzo device. It pairs a fixed condition type with a
 * sceneCondition getter that creates a new Siren from the operand on each read.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoSirenConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    override val type: ConditionType = ConditionType.MEZZO_SIREN

    override val sceneCondition: MezzoSceneCondition.Siren
        get() = MezzoSceneCondition.Siren(operand)
}
