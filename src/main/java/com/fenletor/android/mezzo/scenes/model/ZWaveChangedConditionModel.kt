/*
 * Condition models of type ZWAVE_CHANGED in three variants named Any, Off and On. Each variant
 * stores its operand and keeps the number in NumberValueData next to a fixed state code. The
 * ZWaveSceneDevice is supplied only when getSceneCondition builds the matching
 * ZWaveChangedCondition, and fromData rebuilds a variant from stored data.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.ZWaveChangedCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

sealed class ZWaveChangedConditionModel: TypeConditionModel.ZWaveDevice, DataCondition, NumberedCondition {

    override val type: ConditionType = ConditionType.ZWAVE_CHANGED

    /**
     * Read through data, which each variant fills in its own initializer.
     */
    override val number: Int
        get() = data.number

    abstract override val data: NumberValueData

    class Any(
        override val operand: Operand,
        number: Int
    ): ZWaveChangedConditionModel() {
        /**
         * The subclass fixes the state code, so the constructor takes only the number. For
         * example, Any(operand, 5) stores number 5 with value 2.
         */
        override val data: NumberValueData = NumberValueData(number, ANY_VALUE)

        override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
            return ZWaveChangedCondition.Any(operand, device)
        }
    }

    class Off(
        override val operand: Operand,
        number: Int
    ): ZWaveChangedConditionModel()
    {
        override val data: NumberValueData = NumberValueData(number, OFF_VALUE)

        override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
            return ZWaveChangedCondition.Off(operand, device)
        }
    }

    class On(
        override val operand: Operand,
        number: Int
    ): ZWaveChangedConditionModel() {
        override val data: NumberValueData = NumberValueData(number, ON_VALUE)

        override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
            return ZWaveChangedCondition.On(operand, device)
        }
    }

    companion object {

        /**
         * Reverses the variants' data: value 2 gives Any, 1 gives On, 0 gives Off, and any other
         * value gives BrokenConditionModel with the operand, hence the wider ConditionModel return
         * type.
         */
        fun fromData(
            data: NumberValueData,
            operand: Operand
        ): ConditionModel {
            return with(data) {
                when (value) {
                    ANY_VALUE -> ZWaveChangedConditionModel.Any(operand, number)
                    ON_VALUE -> ZWaveChangedConditionModel.On(operand, number)
                    OFF_VALUE -> ZWaveChangedConditionModel.Off(operand, number)
                    else -> BrokenConditionModel(operand)
                }
            }
        }

        private const val ANY_VALUE = 2
        private const val OFF_VALUE = 0
        private const val ON_VALUE = 1
    }

}
