/*
 * Builds the timeout condition that links an observed device, a triggering device and a timer from
 * DeviceTimeoutConditionData; number reports the data's timerNumber.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.element.DeviceTimeoutSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceTimeoutConditionData

class DeviceTimeoutConditionModel(override val operand: Operand, override val data: DeviceTimeoutConditionData) :
    TypeConditionModel, NumberedCondition {

    override val type: ConditionType = ConditionType.DEVICE_TIMEOUT
    override val number: Int
        get() = data.timerNumber

    fun getSceneCondition(
        observedDevice: RealSceneEntity,
        triggeringDevice: RealSceneEntity
    ): DeviceTimeoutSceneCondition {
        // Destructuring follows the component order of DeviceTimeoutConditionData, and the second
        // component is skipped. Reordering that type's properties would silently feed the wrong
        // values into the condition.
        val (timerId, _, triggeringDeviceData) = data

        return DeviceTimeoutSceneCondition(
            operand,
            timerId,
            observedDevice,
            triggeringDevice,
            triggeringDeviceData.state
        )
    }
}
