/*
 * Chime condition model that needs no device; its scene condition depends only on the operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoChimeConditionModel(
        override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {
    override val type: ConditionType
        get() = ConditionType.MEZZO_CHIME

    /**
     * Built fresh on each read, with the operand as its only input.
     */
    override val sceneCondition: MezzoSceneCondition.Chime
        get() = MezzoSceneCondition.Chime(operand)
}
