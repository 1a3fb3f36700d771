/*
 * Condition model for the AFTER_SUNSET type, built only from an operand and declaring no device of
 * its own.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.AfterSunsetSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class AfterSunsetConditionModel(override val operand: Operand)
    : TypeConditionModel.TypeImmutableDevice {
        override val type: ConditionType = ConditionType.AFTER_SUNSET
        /**
         * The getter creates a new AfterSunsetSceneCondition from the operand on every read.
         */
        override val sceneCondition get() = AfterSunsetSceneCondition(operand)
}
