/*
 * Models the on, off and any states of a group condition as a sealed hierarchy. Each subclass
 * stores its group number together with a fixed state value in NumberValueData, and fromData
 * reverses that mapping when the data is read back. With a scene group supplied, a subclass builds
 * the matching GroupCondition with its operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneGroup
import com.fenletor.android.mezzo.scenes.element.GroupCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

internal sealed class GroupConditionModel : RoomGroupModel {

    override val type: ConditionType
        get() = ConditionType.MEZZO_GROUP

    abstract fun getSceneCondition(device: SceneGroup): SceneCondition

    class On(
            override val operand: Operand,
            number: Int
    ) : GroupConditionModel() {
        override val data = NumberValueData(number, ON_VALUE)

        override fun getSceneCondition(device: SceneGroup): SceneCondition {
            return GroupCondition.On(operand, device)
        }
    }

    class Off(
            override val operand: Operand,
            number: Int
    ) : GroupConditionModel() {
        override val data = NumberValueData(number, OFF_VALUE)

        override fun getSceneCondition(device: SceneGroup): SceneCondition {
            return GroupCondition.Off(operand, device)
        }
    }

    class Any(
            override val operand: Operand,
            number: Int
    ) : GroupConditionModel() {
        override val data = NumberValueData(number, ANY_VALUE)

        override fun getSceneCondition(device: SceneGroup): SceneCondition {
            return GroupCondition.Any(operand, device)
        }
    }

    /**
     * Raw state values kept in NumberValueData.value; each subclass writes its own value, and
     * fromData reads the same constants, so both sides must stay in step.
     */
    companion object {
        private const val OFF_VALUE = 0
        private const val ON_VALUE = 1
        private const val ANY_VALUE = 2

        /**
         * Maps the stored value to a subclass and keeps data.number; e.g. value 1 with number 4
         * gives On(operand, 4), whose data is again NumberValueData(4, 1). Any other value gives a
         * BrokenConditionModel that keeps the operand.
         */
        fun fromData(data: NumberValueData, operand: Operand): ConditionModel {
            return when (data.value) {
                OFF_VALUE -> {
                    Off(operand, data.number)
                }
                ON_VALUE -> {
                    On(operand, data.number)
                }
                ANY_VALUE -> {
                    Any(operand, data.number)
                }
                else -> {
                    BrokenConditionModel(operand)
                }
            }
        }
    }
}
