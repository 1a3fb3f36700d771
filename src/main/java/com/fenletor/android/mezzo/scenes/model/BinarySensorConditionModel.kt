/*
 * Condition model for a binary sensor on a Z-Wave device. It reports the BINARY_SENSOR type and
 * exposes the stored number. It resolves the stored sensor type code into a BinarySensorType
 * before building the scene condition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorType
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BinarySensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.BinarySensorConditionData
import com.fenletor.android.mezzo.utils.interfaces.fromCode

class BinarySensorConditionModel(
    override val operand: Operand,
    override val data: BinarySensorConditionData):
    TypeConditionModel.ZWaveDevice,
    NumberedCondition {
    companion object{
        const val SENSOR_DETECTED = 255
    }
    /**
     * Read from data on each access, so it always matches data.number.
     */
    override val number: Int
        get() = data.number

    override val type: ConditionType
        get() = ConditionType.BINARY_SENSOR

    override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
        // data.type is looked up as a code among all BinarySensorType values, and the result is
        // nullable.
        val sensorDataType = BinarySensorType.values().fromCode(data.type)
        // A type that cannot be resolved gives a broken condition that keeps the operand, instead
        // of throwing.
        return if(sensorDataType == null) BrokenSceneCondition(operand) else {
            BinarySensorSceneCondition(operand, device, sensorDataType)
        }
    }
}
