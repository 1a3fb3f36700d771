/*
 * Models the set-to-home-mode condition for a Mezzo device. The condition type is fixed, and each
 * read of sceneCondition returns a new SetToHomeMode built from the operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class MezzoSetToHomeModeConditionModel(
    override val operand: Operand
) : TypeConditionModel.TypeImmutableDevice {

    /**
     * Kept out of the constructor, so equals, hashCode and copy consider only operand.
     */
    override val type: ConditionType = ConditionType.MEZZO_SET_TO_HOME_MODE

    override val sceneCondition: MezzoSceneCondition.SetToHomeMode
        get() = MezzoSceneCondition.SetToHomeMode(operand)
}
