/*
 * Condition model for the AFTER_SUNRISE type, built only from an operand and declaring no device
 * of its own.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.AfterSunriseSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class AfterSunriseConditionModel(override val operand: Operand)
    : TypeConditionModel.TypeImmutableDevice {
    override val type: ConditionType = ConditionType.AFTER_SUNRISE
    /**
     * The getter creates a new AfterSunriseSceneCondition from the operand on every read.
     */
    override val sceneCondition get() = AfterSunriseSceneCondition(operand)
}
