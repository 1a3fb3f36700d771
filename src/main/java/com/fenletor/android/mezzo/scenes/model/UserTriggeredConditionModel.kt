/*
 * Condition model of type USER_TRIGGER that needs no device and wraps only its operand. As a data
 * class, models with equal operands compare equal, and each read builds a new
 * UserTriggerSceneCondition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.UserTriggerSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand

data class UserTriggeredConditionModel(
    override val operand: Operand
): TypeConditionModel.TypeImmutableDevice {

    override val type = ConditionType.USER_TRIGGER

    override val sceneCondition: UserTriggerSceneCondition get() {
        return UserTriggerSceneCondition(operand)
    }
}
