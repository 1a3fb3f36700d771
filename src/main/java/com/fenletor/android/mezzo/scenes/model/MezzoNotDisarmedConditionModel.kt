/*
 * Models the not-disarmed condition for a Mezzo device. Its type is fixed, and every read of
 * sceneCondition wraps the stored operand in a new NotDisarmed.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoNotDisarmedConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    override val type: ConditionType = ConditionType.MEZZO_NOT_DISARMED

    override val sceneCondition: MezzoSceneCondition.NotDisarmed
        get() = MezzoSceneCondition.NotDisarmed(operand)
}
