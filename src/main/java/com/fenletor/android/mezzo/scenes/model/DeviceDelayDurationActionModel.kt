/*
 * Builds a Z-Wave SceneAction that has both a delay and a duration, taken from
 * DeviceDelayDurationActionData. The target value comes from data.delay.valueAfter rather than a
 * top-level value, and it drives the same capability order as the delay-only model: multilevel,
 * then binary switch, then door lock. Each private builder converts data.duration to the form its
 * capability needs and attaches data.delay through toMezzoDelay(). Unsupported values or durations
 * become BrokenSceneAction.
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
import com.fenletor.android.mezzo.scenes.element.data.DeviceDelayDurationActionData

internal class DeviceDelayDurationActionModel(override val data: DeviceDelayDurationActionData) :
    TypeActionModel.ZWaveDevice(ActionType.DEVICE_WITH_DELAY_DURATION), DataAction {

    override val number: Int
        get() = this.data.number

    override fun getSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.delay.valueAfter

        // Example: a MultilevelSwitch device with valueAfter 255 passes the first guard and goes
        // to the multilevel builder, where it ends as broken unless 255 equals OFF or
        // TURN_ON_PREVIOUS.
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
        // The duration is converted before the value is examined, so an IncorrectResponse yields
        // BrokenSceneAction even when valueAfter is a valid 0 or 1.
        return when (val response = this.data.duration.toBinarySwitchDuration()) {
            is CorrectResponse<BinarySwitchDuration> -> {
                val duration = response.value
                when (this.data.delay.valueAfter) {
                    Capability.BinarySwitch.OFF -> BinarySwitchSceneAction.Off(
                        device,
                        duration,
                        delay = this.data.delay.toMezzoDelay()
                    )
                    Capability.BinarySwitch.ON -> BinarySwitchSceneAction.On(
                        device,
                        duration,
                        delay = this.data.delay.toMezzoDelay()
                    )
                    else -> BrokenSceneAction
                }
            }
            // IncorrectResponse is matched by equality rather than with is, and the when has no
            // else, so these two cases must be the only kinds of response for this to compile.
            IncorrectResponse -> BrokenSceneAction
        }
    }

    private fun getMultilevelSwitchSceneAction(device: ZWaveSceneDevice): SceneAction {
        val value = this.data.delay.valueAfter

        // Multilevel durations come from toMultilevelDuration(), which returns a value directly
        // with no failure case to check, so only an unmatched valueAfter makes this branch broken.
        return when (value) {
            Capability.MultilevelSwitch.OFF -> MultilevelSwitchSceneAction.Off(
                device,
                this.data.duration.toMultilevelDuration(),
                delay = this.data.delay.toMezzoDelay()
            )
            Capability.MultilevelSwitch.TURN_ON_PREVIOUS -> MultilevelSwitchSceneAction.TurnOnPrevious(
                device,
                this.data.duration.toMultilevelDuration(),
                delay = this.data.delay.toMezzoDelay()
            )
            in 0 until 100 -> MultilevelSwitchSceneAction.TurnOnAt(
                this.data.delay.valueAfter,
                device,
                this.data.duration.toMultilevelDuration(),
                delay = this.data.delay.toMezzoDelay()
            )
            else -> BrokenSceneAction
        }
    }

    private fun getDoorLockSceneAction(device: ZWaveSceneDevice): SceneAction {
        // This follows the same order as the binary switch builder: a door lock duration that
        // fails conversion gives BrokenSceneAction before LOCK or UNLOCK is considered.
        return when (val response = this.data.duration.toDoorLockDuration()) {
            is CorrectResponse -> {
                val value = response.value
                when (this.data.delay.valueAfter) {
                    Capability.DoorLock.UNLOCK -> DoorLockSceneAction.Unlock(
                        device,
                        value,
                        delay = this.data.delay.toMezzoDelay()
                    )
                    Capability.DoorLock.LOCK -> DoorLockSceneAction.Lock(
                        device,
                        value,
                        delay = this.data.delay.toMezzoDelay()
                    )
                    else -> BrokenSceneAction
                }
            }
            IncorrectResponse -> BrokenSceneAction
        }
    }
}
