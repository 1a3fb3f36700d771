/*
 * Builds the delayed Z-Wave SceneAction described by a DeviceDelayActionData. getSceneAction tests
 * the device's capabilities in a fixed order together with the range of data.value, and one
 * private builder per capability maps that value onto a concrete action. Every action built here
 * carries data.delay converted by toMezzoDelay(), and anything unsupported becomes the shared
 * BrokenSceneAction.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.Capability
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BinarySwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.BrokenSceneAction
import com.fenletor.android.mezzo.scenes.element.DoorLockSceneAction
import com.fenletor.android.mezzo.scenes.element.MultilevelSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayActionData

internal class DeviceDelayActionModel constructor(override val data: DeviceDelayActionData) :
    TypeActionModel.ZWaveDevice(ActionType.DELAY_DEVICE), DataAction {

    override val number: Int
        get() = this.data.number

    override fun getSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.value

        // Multilevel is tested first here, unlike the condition model. On a device with both
        // switch capabilities, value 1 becomes TurnOnAt(1) unless 1 equals OFF or
        // TURN_ON_PREVIOUS, and the binary branch is reached only by devices without
        // MultilevelSwitch.
        return when {
            device.capabilities.contains(Capability.MultilevelSwitch) && (value in 0 until 100 || value == 255) ->
                getMultilevelSwitchSceneAction(device)
            device.capabilities.contains(Capability.BinarySwitch) && value in 0 until 2 -> getBinarySwitchSceneAction(
                device
            )
            // A binary-switch-only device with value 255 fails the first two guards and ends here;
            // without DoorLock it yields BrokenSceneAction.
            device.capabilities.contains(Capability.DoorLock) && (value == 255 || value == 0) -> getDoorLockSceneAction(
                device
            )
            else -> BrokenSceneAction
        }
    }

    private fun getBinarySwitchSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.value

        return when (value) {
            Capability.BinarySwitch.OFF -> BinarySwitchSceneAction.Off(device, delay = this.data.delay.toMezzoDelay())
            Capability.BinarySwitch.ON -> BinarySwitchSceneAction.On(device, delay = this.data.delay.toMezzoDelay())
            else -> BrokenSceneAction
        }
    }

    private fun getMultilevelSwitchSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.value

        // The named constants are matched before the 0 until 100 range, so a value equal to either
        // one becomes that action instead of TurnOnAt. Value 255 passes the caller's guard but
        // ends as BrokenSceneAction unless it equals one of the constants.
        return when (value) {
            Capability.MultilevelSwitch.OFF -> MultilevelSwitchSceneAction.Off(device, delay = this.data.delay.toMezzoDelay())
            Capability.MultilevelSwitch.TURN_ON_PREVIOUS -> MultilevelSwitchSceneAction.TurnOnPrevious(device, delay = this.data.delay.toMezzoDelay())
            in 0 until 100 -> MultilevelSwitchSceneAction.TurnOnAt(
                this.data.value, 
                device,
                delay = this.data.delay.toMezzoDelay()
            )
            else -> BrokenSceneAction
        }
    }

    private fun getDoorLockSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.value

        return when (value) {
            Capability.DoorLock.UNLOCK -> DoorLockSceneAction.Unlock(device, delay = this.data.delay.toMezzoDelay())
            Capability.DoorLock.LOCK -> DoorLockSceneAction.Lock(device, delay = this.data.delay.toMezzoDelay())
            else -> BrokenSceneAction
        }
    }
}
