/*
 * Scene condition model that pairs an operand with the MEZZO_DISARMED type and produces
 * MezzoSceneCondition.IsDisarmed.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoIsDisarmedConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    override val type: ConditionType = ConditionType.MEZZO_DISARMED

    /**
     * Not cached: each read wraps the operand in a new IsDisarmed.
     */
    override val sceneCondition: MezzoSceneCondition.IsDisarmed
        get() = MezzoSceneCondition.IsDisarmed(operand)

}
