/*
 * Turns a stored basic-sensor condition into a concrete scene condition for a Z-Wave device and
 * picks the variant from what the device reports. A device with a reed-switch alarm gets an open
 * or closed reed-switch condition. A device with a binary-sensor capability gets a basic sensor
 * condition. Any other device gets a broken condition that carries only the operand.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BasicReedSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.BasicSensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.BasicSensorConditionData

class BasicSensorConditionModel(
    override val operand: Operand,
    override val data: BasicSensorConditionData) :
    TypeConditionModel.ZWaveDevice,
    NumberedCondition{
    /**
     * The two reed-switch values are matched against data.value in getSceneCondition.
     */
    companion object{
        const val PIR_VALUE = 1
        const val REED_SWITCH_CLOSED = 0
        const val REED_SWITCH_OPEN = 1
    }

    override val type: ConditionType
        get() = ConditionType.BASIC_SENSOR

    override val number: Int
        get() = data.number

    override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
        // A null alarmData fails the == true check, so it counts as having no reed switch. The
        // reed-switch check runs first, so a device that also has a BinarySensor capability still
        // gets a reed-switch condition.
        if(device.alarmData?.any { it.isReedSwitch() } == true){
            val constructor = BasicReedSwitchSceneCondition.Constructor(operand, device)
            // data.value picks the state: 0 gives Closed and 1 gives Open. Any other value, for
            // example 2, falls back to a broken condition.
            return when(data.value){
                REED_SWITCH_CLOSED -> BasicReedSwitchSceneCondition.Closed(constructor)
                REED_SWITCH_OPEN -> BasicReedSwitchSceneCondition.Open(constructor)
                else ->  BrokenSceneCondition(operand)
            }
        } else if(device.capabilities.any { it is Capability.BinarySensor }){
            // data.value is not consulted on this path; only the operand and the device go in.
            return BasicSensorSceneCondition(operand, device)
        } else return BrokenSceneCondition(operand)
    }
}
