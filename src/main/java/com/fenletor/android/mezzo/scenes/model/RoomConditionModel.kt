/*
 * Maps room conditions between their stored NumberValueData form and scene condition elements.
 * fromData reads the value field to choose one of the three subclasses. Each subclass rebuilds the
 * same data from its number plus its fixed value, so a model converts back without loss.
 * getSceneCondition then binds a subclass's operand to a given room. All three report the
 * MEZZO_ROOM type.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.RoomCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

sealed class RoomConditionModel : RoomGroupModel {

    override val type: ConditionType = ConditionType.MEZZO_ROOM

    companion object {
        /**
         * Encoded values shared by fromData and each subclass's data. They must stay distinct and
         * match what is stored, or a round trip would pick the wrong subclass.
         */
        private const val OFF_VALUE = 0
        private const val ON_VALUE = 1
        private const val ANY_VALUE = 2

        /**
         * Example: value 1 with number 4 yields On(operand, 4). A value outside 0 to 2, such as 3,
         * yields a broken model that keeps only the operand and drops the number.
         */
        fun fromData(data: NumberValueData, operand: Operand): ConditionModel {
            return when (data.value) {
                OFF_VALUE -> Off(operand, data.number)
                ON_VALUE -> On(operand, data.number)
                ANY_VALUE -> Any(operand, data.number)
                else -> BrokenConditionModel(operand)
            }
        }
    }

    class Off(override val operand: Operand,
              number: Int) : RoomConditionModel() {

        override val data: NumberValueData = NumberValueData(number, OFF_VALUE)

        override fun getSceneCondition(device: SceneRoom): SceneCondition {
            return RoomCondition.Off(operand, device)
        }
    }

    class On(override val operand: Operand,
             number: Int) : RoomConditionModel() {

        override val data: NumberValueData = NumberValueData(number, ON_VALUE)

        override fun getSceneCondition(device: SceneRoom): SceneCondition {
            return RoomCondition.On(operand, device)
        }
    }

    class Any(override val operand: Operand,
              number: Int) : RoomConditionModel() {

        override val data: NumberValueData = NumberValueData(number, ANY_VALUE)

        override fun getSceneCondition(device: SceneRoom): SceneCondition {
            return RoomCondition.Any(operand, device)
        }
    }

    abstract fun getSceneCondition(device: SceneRoom): SceneCondition
}
