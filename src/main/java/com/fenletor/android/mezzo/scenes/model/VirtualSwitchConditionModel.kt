/*
 * Condition model for a virtual switch that needs no device. It pairs the operand with
 * NumberValueData, whose number names the switch and whose value selects the state to test, and
 * sceneCondition turns them into an on or off VirtualSwitchSceneCondition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

class VirtualSwitchConditionModel(
    override val operand: Operand,
    override val data: NumberValueData
): TypeConditionModel.TypeImmutableDevice, NumberedCondition {

    override val type = ConditionType.VIRTUAL_SWITCH
    /**
     * Read through data so that NumberedCondition users see the stored switch number.
     */
    override val number: Int get() =
        data.number

    override val sceneCondition: SceneCondition get() {
        return with(data) {
            // Only 0 and 1 are valid here. The toggle code 2 that actions use, or any other value,
            // gives BrokenSceneCondition with the same operand.
            when (value) {
                OFF_VALUE -> VirtualSwitchSceneCondition.Off(
                    operand = operand,
                    number = number
                )
                ON_VALUE -> VirtualSwitchSceneCondition.On(
                    operand = operand,
                    number = number
                )
                else -> BrokenSceneCondition(operand)
            }
        }
    }


    companion object {
        const val OFF_VALUE = 0
        const val ON_VALUE = 1
    }
}
