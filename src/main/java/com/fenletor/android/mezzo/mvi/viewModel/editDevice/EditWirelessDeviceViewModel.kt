/*
 * Loads one wireless device when created and keeps an editable copy of it in a state flow, next to
 * a snapshot of the device as it was loaded. One-off UI events such as dialogs, messages and
 * navigation go out through a channel. Each call to processAction handles its action in a new
 * coroutine on the injected dispatcher. The action either edits the copy, asks for a dialog or
 * screen, or calls the use case to save or delete. The save button stays enabled whenever
 * isEditAfterAdding is true; otherwise it tracks whether the edited value differs from the
 * snapshot. After a successful fetch, the app config flow is collected to set the delete, type and
 * mode button states.
 */
package com.fenletor.android.mezzo.mvi.viewModel.editDevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.model.devices.wireless.SirenOptionValue
import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditWirelessDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditWirelessDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditWirelessDeviceUiState
import com.fenletor.android.mezzo.mvi.useCase.editDevice.EditWirelessDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.editDevice.Wireless
import com.fenletor.android.mezzo.useCases.IsTakeOnBoardUsesInScenesUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * When isEditAfterAdding is true, the save button is enabled from the start and every change
 * handler keeps it enabled.
 */
class EditWirelessDeviceViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val isEditAfterAdding: Boolean,
    private val editDeviceUseCase: EditWirelessDeviceUseCase,
    private val takeOnBoardUseCase: IsTakeOnBoardUsesInScenesUseCase,
    private val appConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper
) : ViewModel(), ILoggable {
    
    // Snapshot of the device as loaded, used to detect unsaved changes
    private var originalDevice: Wireless? = null

    /**
     * Starts loading with no device and all three buttons invisible; the buttons change only once
     * the config collection starts after a successful fetch.
     */
    private val _state = MutableStateFlow(
        EditWirelessDeviceUiState(
            device = null,
            isLoading = true,
            isSaveButtonEnabled = isEditAfterAdding,
            deleteButtonViewState = ViewState.INVISIBLE,
            typeButtonViewState = ViewState.INVISIBLE,
            modeButtonViewState = ViewState.INVISIBLE
        )
    )
    internal val state: StateFlow<EditWirelessDeviceUiState> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so each send suspends its coroutine until the screen
     * receives the effect; receiveAsFlow hands each effect to a single collector.
     */
    private val _effect = Channel<EditWirelessDeviceEffect>()
    internal val effect: Flow<EditWirelessDeviceEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // If the fetch fails, isLoading stays true and the only response is the error dialog
            // effect.
            val result = editDeviceUseCase.fetchDevice()
            if (result is Result.Success) {
                val device = result.result
                _state.update {
                    it.copy(device = device, isLoading = false)
                }
                // The data-class copy becomes the reference for == comparisons in onBackPressed,
                // saveDevice, changeIcon and changeName, which compare properties rather than
                // identity.
                originalDevice = device.copy()
                log("Fetched TWR[id:${device.modelId}, name:${device.name}]")
                // The fetched device is passed in, so isTypeChangeable is read from the loaded
                // device, not from later edits.
                startObserveAppConfig(device)
            }
            // Checked separately from the success branch, so a result carrying an exception is
            // logged and reported as a fetch error.
            result.exceptionOrNull()?.let {
                log("Can't fetch TWR from DB", it)
                _effect.send(EditWirelessDeviceEffect.ShowCantFetchDeviceErrorDialog)
            }
        }
    }

    /**
     * Each action runs in its own coroutine, so a slow save, delete or lookup does not hold back
     * later actions, and such actions can overlap.
     */
    fun processAction(action: EditWirelessDeviceAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is EditWirelessDeviceAction.ChangeName -> changeName(action.newName)
                is EditWirelessDeviceAction.ChangeIcon -> changeIcon(action.newIcon)
                EditWirelessDeviceAction.ChangeRoomClicked -> changeRoomClicked()
                is EditWirelessDeviceAction.ChangeRoom -> changeRoom(action.roomModelId)
                EditWirelessDeviceAction.ChangeGroupClicked -> changeGroupClicked()
                is EditWirelessDeviceAction.ChangeGroup -> changeGroup(action.groupModelId)
                EditWirelessDeviceAction.SaveClicked -> saveDevice()
                EditWirelessDeviceAction.DeleteDevice -> deleteDevice()
                EditWirelessDeviceAction.OnBackPressed -> onBackPressed()
                is EditWirelessDeviceAction.ChangeType -> changeType(action.newType)
                EditWirelessDeviceAction.ChangeTypeClicked -> changeTypeClicked()
                EditWirelessDeviceAction.ChangeModeClicked -> changeModeClicked()
                is EditWirelessDeviceAction.ChangeMode -> changeMode(action.newMode)
                is EditWirelessDeviceAction.ChangeSirenOption -> changeSirenOption(action.newOption)
            }
        }
    }

    /**
     * Save enablement here compares only the siren option with the snapshot, not other fields the
     * user has already changed; nothing happens while no device is loaded.
     */
    private fun changeSirenOption(newOption: SirenOptionValue) {
        _state.value.device?.let { device ->
            _state.update { state ->
                val updatedDevice = device.copy(sirenOption = newOption)
                state.copy(
                    device = updatedDevice,
                    isSaveButtonEnabled = isEditAfterAdding || originalDevice?.sirenOption != newOption
                )
            }
        }
    }

    /**
     * Like changeSirenOption, but only the mode is compared with the snapshot.
     */
    private fun changeMode(newMode: WirelessOption) {
        _state.value.device?.let { device ->
            _state.update { state ->
                val updatedDevice = device.copy(mode = newMode)
                state.copy(
                    device = updatedDevice,
                    isSaveButtonEnabled = isEditAfterAdding || originalDevice?.mode != newMode
                )
            }
        }
    }

    private suspend fun changeModeClicked() {
        // Offers the options of the device's current type, which may already have been changed; no
        // dialog is sent if the device, its type or the options are null.
        _state.value.device?.type?.options?.toList()?.let {
            _effect.send(EditWirelessDeviceEffect.ShowChangeModeDialog(it))
        }
    }

    private suspend fun changeTypeClicked() {
        val device = _state.value.device ?: return
        // A device that is not take-on-board goes straight to the type dialog, without the scene
        // check.
        if (!device.isTakeOnBoard) {
            _effect.send(EditWirelessDeviceEffect.ShowChangeTypeDialog)
            return
        }
        // The use case call is wrapped in a Result so its failure is handled below instead of
        // ending the coroutine.
        val result: Result<IsTakeOnBoardUsesInScenesUseCase.Response> = try {
            Result.Success(takeOnBoardUseCase.isTakeOnBoardUsesInScenes(device.modelId))
        } catch (e: Throwable) {
            // Cancellation must keep propagating
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success) {
            // Response is destructured into the in-scenes flag and the scenes, which are passed to
            // the dialog.
            val (isUsedInScenes, scenes) = result.result
            if (isUsedInScenes) {
                _effect.send(EditWirelessDeviceEffect.ShowDeviceIsUsesInScenesDialog(scenes))
            } else {
                _effect.send(EditWirelessDeviceEffect.ShowChangeTypeDialog)
            }
        }
        // Any failure of the scene check is logged and shown as a generic unknown-error message.
        result.exceptionOrNull()?.let {
            log("Check is TWR used in scenes error", it)
            _effect.send(EditWirelessDeviceEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
        }
    }

    /**
     * Only the type is compared with the snapshot; the current mode is left as it is.
     */
    private fun changeType(newType: WirelessType) {
        _state.value.device?.let { device ->
            _state.update { state ->
                val updatedDevice = device.copy(type = newType)
                state.copy(
                    device = updatedDevice,
                    isSaveButtonEnabled = isEditAfterAdding || originalDevice?.type != newType
                )
            }
        }
    }

    private suspend fun onBackPressed() {
        // Whole-device equality decides this. For example, renaming "Hall" to "Hallway" and back
        // to "Hall" equals the snapshot again, so the screen is left without a warning.
        if (_state.value.device == null || _state.value.device == originalDevice) {
            _effect.send(EditWirelessDeviceEffect.LeaveScreen)
            return
        }
        _effect.send(EditWirelessDeviceEffect.ShowDeviceWasChangedWarning)
    }

    private suspend fun deleteDevice() {
        _state.value.device?.let { device ->
            _state.update { it.copy(isLoading = true) }
            // Deletes by the device number as a Long. On success isLoading stays true because the
            // screen is being left.
            val result = editDeviceUseCase.deleteDevice(device.number.toLong())
            if (result is Result.Success) {
                log("TWR[name:${device.name}] was successfully deleted")
                _effect.send(EditWirelessDeviceEffect.LeaveScreen)
            }
            result.exceptionOrNull()?.let {
                log("Can't delete TWR[name:${device.name}]", it)
                // The message is built from the throwable, with unknown_error as the fallback, and
                // loading is cleared so the user can retry.
                _effect.send(EditWirelessDeviceEffect.ShowMessage(UiText.fromThrowable(it, R.string.unknown_error)))
                _state.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    private suspend fun saveDevice() {
        val device = _state.value.device ?: return
        // An unchanged device skips the use case and just leaves, even when isEditAfterAdding
        // enabled the button.
        if (device == originalDevice) {
            log("TWR[name:${device.name}] update is not required")
            _effect.send(EditWirelessDeviceEffect.LeaveScreen)
        } else {
            _state.update { it.copy(isLoading = true) }
            val result = editDeviceUseCase.updateDevice(device)
            if (result is Result.Success) {
                log("TWR[name:${device.name}] was successfully updated")
                _effect.send(EditWirelessDeviceEffect.LeaveScreen)
            }
            result.exceptionOrNull()?.let {
                log("Update TWR[name:${device.name}] error", it)
                _effect.send(EditWirelessDeviceEffect.ShowMessage(UiText.fromThrowable(it, R.string.unknown_error)))
                // Only on failure is isLoading reset, so the edited device stays in state for
                // another attempt.
                _state.update { state -> state.copy(isLoading = false) }
            }
        }
    }

    private suspend fun changeGroup(groupModelId: Long) {
        // The group entity is fetched by id so the device holds the full object; enablement
        // compares only the group modelId with the snapshot's.
        val result = editDeviceUseCase.fetchGroup(groupModelId)
        if (result is Result.Success) {
            val group = result.result
            _state.update { state ->
                val updatedDevice = state.device?.copy(group = group)
                state.copy(
                    device = updatedDevice,
                    isSaveButtonEnabled = isEditAfterAdding || originalDevice?.group?.modelId != groupModelId
                )
            }
        }
        // A failed group lookup is only logged; the device keeps its previous group and no message
        // is shown.
        result.exceptionOrNull()?.let {
            log("Can't fetch group with id:$groupModelId from DB", it)
        }
    }

    private suspend fun changeGroupClicked() {
        val device = _state.value.device ?: return
        _effect.send(
            EditWirelessDeviceEffect.MoveToChangeGroupScreen(
                groupId = device.group?.modelId ?: -1,
                deviceName = device.name
            )
        )
    }

    private suspend fun changeRoom(roomModelId: Long) {
        // Mirrors changeGroup: the room is fetched by modelId, and a failure is only logged.
        val result = editDeviceUseCase.fetchRoom(roomModelId)
        if (result is Result.Success) {
            val room = result.result
            _state.update { state ->
                val updatedDevice = state.device?.copy(room = room)
                state.copy(
                    device = updatedDevice,
                    isSaveButtonEnabled = isEditAfterAdding || originalDevice?.room?.modelId != roomModelId
                )
            }
        }
        result.exceptionOrNull()?.let {
            log("Can't fetch room with id:$roomModelId from DB", it)
        }
    }

    private suspend fun changeRoomClicked() {
        val device = _state.value.device ?: return
        _effect.send(
            EditWirelessDeviceEffect.MoveToChangeRoomScreen(
                roomId = device.room?.roomNumber ?: -1,
                deviceName = device.name
            )
        )
    }

    /**
     * Unlike the per-field handlers, enablement compares the whole device with the snapshot, so
     * earlier edits also count.
     */
    private fun changeIcon(newIcon: DeviceIcon) {
        _state.update { state ->
            val updatedDevice = state.device?.copy(icon = newIcon)
            state.copy(
                device = updatedDevice,
                isSaveButtonEnabled = isEditAfterAdding || originalDevice != updatedDevice
            )
        }
    }

    private fun changeName(newName: String) {
        _state.update { state ->
            val updatedDevice = state.device?.copy(name = newName)
            state.copy(
                device = updatedDevice,
                isSaveButtonEnabled = isEditAfterAdding || (originalDevice != updatedDevice && newName.length >= NAME_MIN_LENGTH)
            )
        }
    }

    private fun startObserveAppConfig(device: Wireless) {
        // The collection lasts until viewModelScope is cancelled, so each config emission updates
        // the buttons again.
        viewModelScope.launch(dispatcher) {
            // Each button state is re-selected from the new config and the button's current state;
            // the device, with what the user has changed, stays as it is.
            appConfigUseCase.getAppConfigFlow().collect { appConfig ->
                _state.update { state ->
                    state.copy(
                        deleteButtonViewState = viewStateHelper.selectState(
                            appConfig.devices.twr.delete.state,
                            state.deleteButtonViewState
                        ),
                        typeButtonViewState = if (device.isTypeChangeable) {
                            viewStateHelper.selectState(appConfig.devices.twr.wirelessTypes.state, state.typeButtonViewState)
                        } else {
                            // A device whose type cannot be changed never shows the type button,
                            // whatever the config says.
                            ViewState.INVISIBLE
                        },
                        modeButtonViewState = viewStateHelper.selectState(appConfig.devices.twr.additionalModes.state, state.modeButtonViewState)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Public, so code outside this class can read it; this class itself enforces only the
         * minimum length.
         */
        const val NAME_MAX_LENGTH = 16
        /**
         * Minimum name length that changeName requires before enabling save.
         */
        private const val NAME_MIN_LENGTH = 2
    }
}
