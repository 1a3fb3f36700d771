/*
 * Builds a Z-Wave SceneAction that has a duration but no delay, from DeviceDurationActionData.
 * data.value is tested against the device's capabilities in the order multilevel, binary switch,
 * door lock. The matching private builder converts data.duration and maps the value to a concrete
 * action. No delay argument is passed to any action here, and unsupported values or failed
 * duration conversions give BrokenSceneAction.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BinarySwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.BrokenSceneAction
import com.fenletor.android.mezzo.scenes.element.CorrectResponse
import com.fenletor.android.mezzo.scenes.element.DoorLockSceneAction
import com.fenletor.android.mezzo.scenes.element.IncorrectResponse
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.action.mezzo.BinarySwitchDuration
import com.fenletor.android.mezzo.scenes.element.data.DeviceDurationActionData

internal class DeviceDurationActionModel(override val data: DeviceDurationActionData) :
    TypeActionModel.ZWaveDevice(ActionType.DURATION_DEVICE), DataAction {

    override val number: Int
        get() = this.data.number

    override fun getSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.value

        // Example: a DoorLock-only device with value 0 fails the first two guards and reaches
        // getDoorLockSceneAction, while with value 1 it fails all three and the result is
        // BrokenSceneAction.
        return when {
            device.capabilities.contains(Capability.MultilevelSwitch) && (value in 0 until 100 || value == 255) ->
                getMultilevelSwitchSceneAction(device)
            device.capabilities.contains(Capability.BinarySwitch) && value in 0 until 2 -> getBinarySwitchSceneAction(
                device
            )
            device.capabilities.contains(Capability.DoorLock) && (value == 255 || value == 0) -> getDoorLockSceneAction(
                device
            )
            else -> BrokenSceneAction
        }
    }

    private fun getBinarySwitchSceneAction(device: ZWaveSceneDevice): SceneAction {
        // A duration that cannot be expressed as a BinarySwitchDuration gives IncorrectResponse
        // and therefore a broken action, even when data.value is 0 or 1.
        return when (val response = this.data.duration.toBinarySwitchDuration()) {
            is CorrectResponse<BinarySwitchDuration> -> {
                val duration = response.value
                when (this.data.value) {
                    Capability.BinarySwitch.OFF -> BinarySwitchSceneAction.Off(device, duration)
                    Capability.BinarySwitch.ON -> BinarySwitchSceneAction.On(device, duration)
                    else -> BrokenSceneAction
                }
            }
            IncorrectResponse -> BrokenSceneAction
        }
    }

    private fun getMultilevelSwitchSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.value

        // Named constants are checked before the 0 until 100 range, so a value equal to OFF or
        // TURN_ON_PREVIOUS never becomes TurnOnAt. Value 255 passes the caller's guard but is
        // broken here unless it equals one of them.
        return when (value) {
            Capability.MultilevelSwitch.OFF -> MultilevelSwitchSceneAction.Off(device, this.data.duration.toMultilevelDuration())
            Capability.MultilevelSwitch.TURN_ON_PREVIOUS -> MultilevelSwitchSceneAction.TurnOnPrevious(device, this.data.duration.toMultilevelDuration())
            in 0 until 100 -> MultilevelSwitchSceneAction.TurnOnAt(
                this.data.value,
                device, 
                this.data.duration.toMultilevelDuration()
            )
            else -> BrokenSceneAction
        }
    }

    private fun getDoorLockSceneAction(device: ZWaveSceneDevice): SceneAction {
        return when (val response = this.data.duration.toDoorLockDuration()) {
            is CorrectResponse -> {
                val duration = response.value
                when (this.data.value) {
                    Capability.DoorLock.UNLOCK -> DoorLockSceneAction.Unlock(device, duration)
                    Capability.DoorLock.LOCK -> DoorLockSceneAction.Lock(device, duration)
                    else -> BrokenSceneAction
                }
            }
            IncorrectResponse -> BrokenSceneAction
        }
    }
}
