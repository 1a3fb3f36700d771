package com.fenletor.android.mezzo.mvi.viewModel.editDevice

import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveSubDevicesChangesBundle

/**
 * Routes each edit-screen action to its handler; all of them run in the caller's coroutine.
 */
internal suspend fun EditZWaveDeviceViewModel.handleEditDeviceAction(action: EditZWaveDeviceAction) {
    when (action) {
        is EditZWaveDeviceAction.ChangeIcon -> changeIcon(action.newIcon)
        is EditZWaveDeviceAction.ChangeName -> changeName(action.newName)
        is EditZWaveDeviceAction.ChangeRoom -> changeRoom(action.roomModelId)
        is EditZWaveDeviceAction.ChangeGroup -> changeGroup(action.groupModelId)
        is EditZWaveDeviceAction.ChangeSecurityOption -> changeSecurityOption(action.option)
        EditZWaveDeviceAction.SaveClicked -> editDevice()
        EditZWaveDeviceAction.ChangeRoomClicked -> changeRoomClicked()
        EditZWaveDeviceAction.ChangeGroupClicked -> changeGroupClicked()
        EditZWaveDeviceAction.RemoveReplaceClicked -> checkDeviceState()
        EditZWaveDeviceAction.DetailsClicked -> {
            // Opening details without a loaded device throws rather than sending an effect.
            val device = _state.value.device ?: throw IllegalArgumentException("Required value was null.")
            // Send can suspend until the effect is received, so this action finishes only after
            // delivery.
            _effect.send(EditZWaveDeviceEffect.MoveToDetailsScreen(device.modelId, device.name))
        }
        EditZWaveDeviceAction.StartReinterview -> {
            startReinterview()
        }
        EditZWaveDeviceAction.StopWaitSleepingDevice -> wakeUpHelper.stopWait()
        // After a replacement the device is fetched again so the state reflects the new node.
        EditZWaveDeviceAction.DeviceReplacedSuccessfully -> fetchDevice(true)
        EditZWaveDeviceAction.NodeNeighborUpdateClicked -> updateNodeNeighborRouting()
        // Both reads use !!, so this throws NullPointerException if no device is loaded yet.
        EditZWaveDeviceAction.ChangeSubDevicesClicked -> _effect.send(
            EditZWaveDeviceEffect.OpenChangeSubDevicesScreen(
                _state.value.device!!.modelId, ZWaveSubDevicesChangesBundle(
                    _state.value.device!!.subDevices
                )
            )
        )
        is EditZWaveDeviceAction.ChangeSubDevices -> changeSubDevices(action.subDevices)
        EditZWaveDeviceAction.RemoveAsBadDevice -> removeAsBadDevice()
        EditZWaveDeviceAction.DeleteClicked -> deleteDevice()
        EditZWaveDeviceAction.CancelDeleteClicked -> cancelDeviceDeleting()
    }
}
