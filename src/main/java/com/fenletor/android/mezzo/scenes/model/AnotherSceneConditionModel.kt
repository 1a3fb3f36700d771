/*
 * Describes a condition that points at another scene. It holds an operand and number data, reports
 * the ANOTHER_SCENE type, and becomes an AnotherSceneCondition once a shared scene entity is
 * supplied.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.AnotherSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

data class AnotherSceneConditionModel(
    override val operand: Operand,
    override val data: NumberData) :
    TypeConditionModel,
    DataCondition{
    override val type: ConditionType
    get() = ConditionType.ANOTHER_SCENE


    /**
     * Only the operand and the given scene go into the result; data is not passed on, so choosing
     * the scene is left to the caller.
     */
    fun getSceneCondition(scene: SharedSceneEntity): AnotherSceneCondition = AnotherSceneCondition(operand, scene)
}
