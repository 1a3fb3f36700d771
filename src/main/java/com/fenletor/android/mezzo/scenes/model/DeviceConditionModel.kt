/*
 * Turns a stored device condition (an operand plus DeviceConditionData whose integer value encodes
 * the wanted state) into a concrete SceneCondition for a given RealDevice. getSceneCondition first
 * picks a builder by the device's runtime type. For Z-Wave devices it also uses the capabilities
 * the device advertises, and the two private helpers then map the value onto a named state. Any
 * device kind or value that does not fit becomes a BrokenSceneCondition carrying the same operand,
 * so callers get a condition object rather than an exception.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.devices.EnvironmentalSensor
import com.fenletor.android.mezzo.scenes.devices.GlassBreakSensor
import com.fenletor.android.mezzo.scenes.devices.Keyfob
import com.fenletor.android.mezzo.scenes.devices.MotionSensor
import com.fenletor.android.mezzo.scenes.devices.RealDevice
import com.fenletor.android.mezzo.scenes.devices.ReedSwitch
import com.fenletor.android.mezzo.scenes.devices.SmokeAlarmSensor
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BinarySwitchCondition
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.DoorLockCondition
import com.fenletor.android.mezzo.scenes.element.EnvironmentalSensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.MotionDetectorSceneCondition
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.ReedSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.SmokeAlarmSensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData

class DeviceConditionModel constructor(
    override val operand: Operand,
    override val data: DeviceConditionData
) : TypeConditionModel, DataCondition {

    override val type = ConditionType.DEVICE

    /**
     * The when on device has no else branch, so it must cover every RealDevice subtype; adding a
     * new subtype makes this fail to compile until a branch is added here.
     */
    fun getSceneCondition(device: RealDevice): SceneCondition {
        val value = this.data.value

        return when (device) {
            is ZWaveSceneDevice -> {
                when {
                    // Branch order matters here. The binary switch test comes first, so a device
                    // with both switch capabilities and value 0 or 1 gets a binary switch
                    // condition. Value 50 on the same device falls through to the multilevel
                    // branch.
                    device.capabilities.contains(Capability.BinarySwitch) && value in 0 until 2 -> getBinarySwitchCondition(
                        device
                    )
                    // There is no range check on value here, so a device with MultilevelSwitch
                    // never reaches the door lock branch below, and any value, even a negative
                    // one, is passed on unchanged.
                    device.capabilities.contains(Capability.MultilevelSwitch) -> MultilevelSwitchSceneCondition(
                        operand,
                        device,
                        value
                    )
                    // Only 0 and 255 pass this guard; getDoorLockCondition still compares them to
                    // the named lock constants and returns a broken condition for a value that
                    // matches neither.
                    device.capabilities.contains(Capability.DoorLock) && (value == 255 || value == 0) -> getDoorLockCondition(
                        device
                    )
                    else -> BrokenSceneCondition(operand)
                }

            }
            is Keyfob -> BrokenSceneCondition(operand)
            is MotionSensor -> MotionDetectorSceneCondition(operand, device)
            is ReedSwitch -> {
                when (value) {
                    0 -> ReedSwitchSceneCondition.WhenClosed(operand, device)
                    1 -> ReedSwitchSceneCondition.WhenOpen(operand, device)
                    else -> BrokenSceneCondition(operand)
                }
            }
            is GlassBreakSensor -> GlassBreakSensor.getCondition(operand, device)
            is EnvironmentalSensor -> {
                when (value) {
                    0 -> EnvironmentalSensorSceneCondition.IsNotTriggered(operand, device)
                    1 -> EnvironmentalSensorSceneCondition.IsTriggered(operand, device)
                    else -> BrokenSceneCondition(operand)
                }
            }
            is SmokeAlarmSensor -> {
                when (value) {
                    0 -> SmokeAlarmSensorSceneCondition.IsNotTriggered(operand, device)
                    1 -> SmokeAlarmSensorSceneCondition.IsTriggered(operand, device)
                    else -> BrokenSceneCondition(operand)
                }
            }
        }
    }

    private fun getDoorLockCondition(zWaveDevice: ZWaveSceneDevice): SceneCondition {
        val value = this.data.value

        return when (value) {
            Capability.DoorLock.UNLOCK -> DoorLockCondition.Unlocked(operand, zWaveDevice)
            Capability.DoorLock.LOCK -> DoorLockCondition.Locked(operand, zWaveDevice)
            else -> BrokenSceneCondition(operand)
        }
    }

    private fun getBinarySwitchCondition(zWaveDevice: ZWaveSceneDevice): SceneCondition {
        val value = this.data.value

        // The value is compared with Capability.BinarySwitch's OFF and ON constants, so the result
        // depends on those constants holding the 0 and 1 that the caller let through; any mismatch
        // yields a broken condition.
        return when (value) {
            Capability.BinarySwitch.OFF -> BinarySwitchCondition.Off(operand, zWaveDevice)
            Capability.BinarySwitch.ON -> BinarySwitchCondition.On(operand, zWaveDevice)
            else -> BrokenSceneCondition(operand)
        }
    }

    companion object {

        const val ZWAVE_DEVICE_TYPE = 2
        const val TWR_DEVICE_TYPE = 1

    }
}
