/*
 * Backs the screen that edits one Z-Wave device. It loads the device by modelId, publishes an
 * immutable UI state through a StateFlow and one-shot navigation and message events through a
 * channel, and turns user actions into calls on the injected use cases. Loading runs processDevice
 * first and then the group and room lookups, and each of these steps rebuilds the originalDevice
 * snapshot. The save button is enabled only when the edited device differs from that snapshot or a
 * flag forces it on. Every use-case call is wrapped into a Result, and failures are logged and
 * mostly shown as a message. Re-interview, health check, failed-node removal and neighbour update
 * show a progress dialog while they run; deletion shows its own dialog and depends on the delete
 * use case's exclude mode, which is cancelled on failure and again when the ViewModel is cleared.
 */
package com.fenletor.android.mezzo.mvi.viewModel.editDevice

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.utils.ZwDeviceDefaultNameResolver
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.utils.description.IZWaveDeviceDescriptionProvider
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveDeviceUiState
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ProgressDialog
import com.fenletor.android.mezzo.mvi.mvi.editDevice.SecurityOption
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveDeviceDto
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveDeviceGroupDto
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveDeviceRoomDto
import com.fenletor.android.mezzo.mvi.mvi.editDevice.ZWaveSubDevicesChangesBundle
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetRoomsGroupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.CheckZWaveDeviceStateUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.DeleteZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.EditZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.GetZWaveDeviceAdditionalInfoUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.GetZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.IsZWaveUsedInSceneUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.ReinterviewZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.RemoveFailedZWaveDeviceUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.ZWaveDeviceNeighborUpdateUseCase
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.mvp.presenter.zwavedetails.ZWaveDeviceWakeUpHelper
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphere.data.dataSource.ViewState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isEditAfterAdding keeps the save button enabled whatever the user changes. modelId is the only
 * key used to load the device, both at start and again after a replacement.
 */
class EditZWaveDeviceViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val modelId: Long,
    private val isEditAfterAdding: Boolean,
    private val stringProvider: StringProvider,
    private val wakeUpHelper: ZWaveDeviceWakeUpHelper,
    private val deviceDescriptionProvider: IZWaveDeviceDescriptionProvider,
    private val defaultNameResolver: ZwDeviceDefaultNameResolver,

    private val getZWaveDeviceUseCase: GetZWaveDeviceUseCase,
    private val getRoomGroupUseCase: GetRoomsGroupsUseCase,
    private val getZWaveInfoUseCase: GetZWaveDeviceAdditionalInfoUseCase,
    private val editZWaveUseCase: EditZWaveDeviceUseCase,
    private val reinterviewUseCase: ReinterviewZWaveDeviceUseCase,
    private val checkZWaveDeviceStateUseCase: CheckZWaveDeviceStateUseCase,
    private val removeFailedDeviceUseCase: RemoveFailedZWaveDeviceUseCase,
    private val nodeNeighborUpdateUseCase: ZWaveDeviceNeighborUpdateUseCase,
    private val deleteDeviceUseCase: DeleteZWaveDeviceUseCase,
    private val isUsedInScenes: IsZWaveUsedInSceneUseCase,
) : ViewModel(), ILoggable {

    /**
     * Snapshot the edited device is compared with to decide whether saving is allowed. It is set
     * from the loaded or re-interviewed device and then overwritten by getGroup and getRoom once
     * the group and room have been resolved. It stays null until the first successful load.
     */
    private var originalDevice: ZWaveDeviceDto? = null

    /**
     * Initial state shown until fetchDevice finishes: the device has -1 ids and an empty name, the
     * title uses "Device", save is disabled and every optional item is INVISIBLE. processDevice
     * later replaces all of these.
     */
    internal val _state = MutableStateFlow(
        EditZWaveDeviceUiState(
            device = ZWaveDeviceDto(
                modelId = -1,
                icon = DeviceIcon.UNKNOWN,
                name = "",
                number = -1,
                room = null,
                group = null,
                securityOption = SecurityOption.NO_OPTION,
                subDevices = emptyList()
            ),
            title = stringProvider.getString(R.string.edit_device_title, "Device"),
            progressDialogToDisplay = null,
            isSaveButtonEnabled = false,
            isSleepingModeDialogVisible = false,
            isInterviewPassed = true,
            false,
            detailsItemViewState = ViewState.INVISIBLE,
            multichannelItemViewState = ViewState.INVISIBLE,
            securityOptionsItemState = ItemState(UiText.StringResource(SecurityOption.NO_OPTION.title), ViewState.INVISIBLE),
            nodeNeighbourUpdateItemViewState = ViewState.INVISIBLE
        )
    )
    /**
     * Read-only view of _state for the UI. All writes go through _state.update, so concurrent
     * action coroutines each apply their change atomically instead of overwriting one another.
     */
    internal val state: StateFlow<EditZWaveDeviceUiState> = _state.asStateFlow()

    /**
     * Rendezvous channel, so send suspends until the UI collects the effect. With receiveAsFlow,
     * each effect goes to a single collector exactly once, which suits navigation and messages
     * that must not replay.
     */
    private val _effect = Channel<EditZWaveDeviceEffect>()
    internal val effect: Flow<EditZWaveDeviceEffect> = _effect.receiveAsFlow()

    /**
     * viewModelScope is already cancelled at this point, so cancelling the pending include/exclude
     * runs in a fresh scope on the injected dispatcher. Otherwise a delete that was still waiting
     * in exclude mode would stay active after the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()

        if (!deleteDeviceUseCase.isInExcludeMode) return

        CoroutineScope(dispatcher).launch {
            val result = try {
                deleteDeviceUseCase.cancelIncludeExclude()
                Result.Success(Unit)
            } catch (e: Throwable) {
                // A cancellation must propagate rather than be logged as a failed cancel; the same
                // rethrow guards every try block below.
                if (e is CancellationException) throw e
                Result.Failure(e)
            }

            result.exceptionOrNull()?.let {
                log("Cancel include/exclude failed", it)
            }
        }
    }

    /**
     * The load starts as soon as the ViewModel exists. false means a plain load, so the save flag
     * afterwards depends only on isEditAfterAdding.
     */
    init {
        fetchDevice(false)
    }

    /**
     * Each action runs in its own coroutine on viewModelScope. A slow call such as saving or
     * deleting therefore does not block later actions, and nothing guarantees the order in which
     * two quickly sent actions finish.
     */
    fun processAction(action: EditZWaveDeviceAction) {
        viewModelScope.launch(dispatcher) {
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
                    // The details screen is opened with the id and the current, possibly unsaved,
                    // name.
                    val device = _state.value.device ?: throw IllegalArgumentException("Required value was null.")
                    _effect.send(EditZWaveDeviceEffect.MoveToDetailsScreen(device.modelId, device.name))
                }
                EditZWaveDeviceAction.StartReinterview -> {
                    startReinterview()
                }
                // Stops waiting for a sleeping device that startReinterview registered. The
                // sleeping-mode dialog flag itself is not reset here.
                EditZWaveDeviceAction.StopWaitSleepingDevice -> wakeUpHelper.stopWait()
                // After a replacement the device is reloaded with true, so saving stays possible
                // even when no field was edited.
                EditZWaveDeviceAction.DeviceReplacedSuccessfully -> fetchDevice(true)
                EditZWaveDeviceAction.NodeNeighborUpdateClicked -> updateNodeNeighborRouting()
                // The current sub-device list is handed to the sub-device screen, and its result
                // comes back as the ChangeSubDevices action.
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
    }

    /**
     * Sends the whole edited device, not a diff, as ZWaveDeviceChanges. On success the progress
     * dialog stays up and save stays disabled, and the UI is left to react to
     * DeviceEditedSuccessfully. Only a failure hides the dialog and enables save again so the user
     * can retry.
     */
    private suspend fun editDevice() {
        _state.update { currentState ->
            currentState.copy(
                progressDialogToDisplay = ProgressDialog(R.string.replace_please_wait),
                isSaveButtonEnabled = false
            )
        }

        val result = try {
            editZWaveUseCase.editDevice(state.value.device.toChanges())
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        if (result is Result.Success) {
            _effect.send(EditZWaveDeviceEffect.DeviceEditedSuccessfully)
        }

        result.exceptionOrNull()?.let { error ->
            log("Update zWave error", error)

            val errorMessage = UiText.fromThrowable(error, R.string.unknown_error)
            _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))

            _state.update { currentState ->
                currentState.copy(progressDialogToDisplay = null, isSaveButtonEnabled = true)
            }
        }
    }

    /**
     * Setting the same name again is ignored, so typing back an identical value does not recompute
     * the save flag.
     */
    private fun changeName(newName: String) {
        if (state.value.device.name == newName) return

        _state.update { currentState ->
            currentState.copy(device = currentState.device.copy(name = newName))
        }

        checkIsDeviceChanged()
    }

    private fun changeIcon(newIcon: DeviceIcon) {
        if (state.value.device.icon == newIcon) return

        _state.update { currentState ->
            currentState.copy(device = currentState.device.copy(icon = newIcon))
        }

        checkIsDeviceChanged()
    }

    /**
     * Unlike the other setters, this one has no equality check. The list is always replaced, and
     * the save flag then depends on comparing it with the snapshot.
     */
    private fun changeSubDevices(subDevices: List<SubDeviceDto>) {
        _state.update { currentState ->
            currentState.copy(device = currentState.device.copy(subDevices = subDevices))
        }

        checkIsDeviceChanged()
    }

    /**
     * groupId is a model id, unlike getGroup, which looks a group up by its number. Choosing the
     * group already assigned returns at once. A successful lookup with a null result clears the
     * group. A failed lookup leaves the device unchanged and shows an unknown error.
     */
    private suspend fun changeGroup(groupId: Long) {
        if (state.value.device.group?.modelId == groupId) return

        val result = getRoomGroupUseCase.getRoomGroupByModelId(groupId, isGroup = true)

        if (result is Result.Success) {
            _state.update { currentState ->
                currentState.copy(device = currentState.device.copy(group = (result.result as Group?)?.toDto()))
            }

            checkIsDeviceChanged()
        }

        result.exceptionOrNull()?.let {
            log("Get group from DB error: $it")
            _effect.send(EditZWaveDeviceEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
        }
    }

    /**
     * Mirrors changeGroup for rooms: matched by model id, null result clears the room, failure
     * keeps the old room and shows an unknown error.
     */
    private suspend fun changeRoom(roomId: Long) {
        if (state.value.device.room?.modelId == roomId) return

        val result = getRoomGroupUseCase.getRoomGroupByModelId(roomId, isGroup = false)

        if (result is Result.Success) {
            _state.update { currentState ->
                currentState.copy(device = currentState.device.copy(room = (result.result as Room?)?.toDto()))
            }

            checkIsDeviceChanged()
        }

        result.exceptionOrNull()?.let {
            log("Get room from DB error: $it")
            _effect.send(EditZWaveDeviceEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
        }
    }

    /**
     * The security item label is updated together with the option and made VISIBLE, because the
     * user can only reach this setter from the visible item.
     */
    private fun changeSecurityOption(newOption: SecurityOption) {
        if (state.value.device.securityOption == newOption) return

        _state.update { currentState ->
            val updatedDevice = currentState.device.copy(securityOption = newOption)

            currentState.copy(
                device = updatedDevice,
                securityOptionsItemState = ItemState(UiText.StringResource(newOption.title), ViewState.VISIBLE)
            )
        }

        checkIsDeviceChanged()
    }

    /**
     * Derives item visibility from the loaded device. An incomplete interview hides the details,
     * multichannel and security items. Multichannel also needs isMultichannel. Security also needs
     * alarmSystemData.canBeAdded and shows the stored option only when isAdded, otherwise
     * NO_OPTION. The neighbour update item is hidden for battery-operated devices.
     */
    private fun processDevice(device: ZWaveDevice) {
        val isInterviewComplete = device.isInterviewComplete
        val interviewVisibility = if (device.isInterviewComplete) ViewState.VISIBLE else ViewState.INVISIBLE
        val multichannelVisibility =
            if (device.isInterviewComplete && device.isMultichannel) ViewState.VISIBLE else ViewState.INVISIBLE

        val securityOptionItem = if (device.isInterviewComplete && device.alarmSystemData?.canBeAdded == true) {
            val option =
                if (device.alarmSystemData?.isAdded == true) SecurityOption.fromWirelessOption(device.alarmSystemData.option)
                else SecurityOption.NO_OPTION
            ItemState(UiText.StringResource(option.title), ViewState.VISIBLE)
        } else ItemState(UiText.StringResource(R.string.empty), ViewState.INVISIBLE)
        val powerVisibility = if (device.isBatteryOperated) ViewState.INVISIBLE else ViewState.VISIBLE

        // The device is replaced by toDto, whose room and group are always null. getGroup and
        // getRoom must therefore run after this call to fill them in.
        _state.update { currentState ->
            currentState.copy(
                device = device.toDto(),
                title = stringProvider.getString(R.string.edit_device_title, device.name),
                isInterviewPassed = isInterviewComplete,
                detailsItemViewState = interviewVisibility,
                multichannelItemViewState = multichannelVisibility,
                securityOptionsItemState = securityOptionItem,
                nodeNeighbourUpdateItemViewState = powerVisibility
            )
        }
    }

    /**
     * Looks the room up by number and, on success, sets it on the current device. The snapshot is
     * taken in the same update, so the resolved room counts as unchanged. A failure is only
     * logged, leaving the device without a room.
     */
    private suspend fun getRoom(roomNumber: Long) {
        val result = getRoomGroupUseCase.getRoomGroupByNumber(roomNumber, isGroup = false)

        if (result is Result.Success) {
            _state.update { currentState ->
                val updatedDevice = currentState.device.copy(room = (result.result as Room?)?.toDto())
                originalDevice = updatedDevice.copy() // copy to new instance

                currentState.copy(device = updatedDevice)
            }
        }

        result.exceptionOrNull()?.let {
            log("Get room from DB error: $it")
        }
    }

    /**
     * Group counterpart of getRoom: resolved by number, stored into both the state and the
     * snapshot, and only logged on failure.
     */
    private suspend fun getGroup(groupNumber: Long) {
        val result = getRoomGroupUseCase.getRoomGroupByNumber(groupNumber, isGroup = true)

        if (result is Result.Success) {
            _state.update { currentState ->
                val updatedDevice = currentState.device.copy(group = (result.result as Group?)?.toDto())
                originalDevice = updatedDevice.copy() // copy to new instance

                currentState.copy(device = updatedDevice)
            }
        }

        result.exceptionOrNull()?.let {
            log("Get group from DB error: $it")
        }
    }

    /**
     * Runs until viewModelScope is cancelled and only logs each emission of additional info;
     * nothing from it reaches the UI state.
     */
    private fun collectAdditionalInfo(deviceModelId: Long) = viewModelScope.launch(dispatcher) {
        getZWaveInfoUseCase.getAdditionalInfoFlow(deviceModelId).collect { additionalInfo ->
            log("Additional info: $additionalInfo")
        }
    }

    /**
     * -1 is sent as the room number when the device has no room.
     */
    private suspend fun changeRoomClicked() {
        requireNotNull(state.value.device).let { device ->
            _effect.send(
                EditZWaveDeviceEffect.MoveToChangeRoomScreen(
                    roomNumber = device.room?.number ?: -1L,
                    deviceName = device.name
                )
            )
        }
    }

    private suspend fun changeGroupClicked() {
        requireNotNull(state.value.device).let { device ->
            _effect.send(
                EditZWaveDeviceEffect.MoveToChangeGroupScreen(
                    groupNumber = device.group?.number ?: -1L,
                    deviceName = device.name
                )
            )
        }
    }

    /**
     * originalDevice and the device are compared with !=, which for the data-class DTO compares
     * every field. For example, renaming "Lamp" to "Lamp 2" enables save, and renaming it back to
     * "Lamp" disables it again, unless isEditAfterAdding is true.
     */
    private fun checkIsDeviceChanged() {
        _state.update { currentState ->
            currentState.copy(isSaveButtonEnabled = originalDevice != state.value.device || isEditAfterAdding)
        }
    }

    /**
     * Re-interviews the device and keeps the user's current edits. Name, icon, and room and group
     * numbers (0 when unset) are copied onto the fresh device before it becomes the new snapshot
     * and state. Save is then enabled so the merged result can be stored.
     */
    private suspend fun startReinterview() {
        val device = requireNotNull(state.value.device)

        _state.update { currentState ->
            currentState.copy(progressDialogToDisplay = ProgressDialog(R.string.replace_please_wait))
        }

        val result = try {
            Result.Success(reinterviewUseCase.startReinterview(device.modelId))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        if (result is Result.Success) {
            val reinterviewedDevice = result.result

            log("Re-interview complete")

            // Without these copies, the values reported by the re-interview would silently discard
            // unsaved edits made on this screen.
            reinterviewedDevice.name = device.name
            reinterviewedDevice.iconCode = device.icon.code
            reinterviewedDevice.roomId = device.room?.number?.toInt() ?: 0
            reinterviewedDevice.groupId = device.group?.number?.toInt() ?: 0

            originalDevice = reinterviewedDevice.toDto()

            // Same order as in fetchDevice: processDevice first, then group and room, so the
            // lookups build on the new device and refresh the snapshot.
            processDevice(reinterviewedDevice)
            getGroup(reinterviewedDevice.groupId.toLong())
            getRoom(reinterviewedDevice.roomId.toLong())

            _state.update { currentState ->
                currentState.copy(progressDialogToDisplay = null, isSaveButtonEnabled = true)
            }
        }

        result.exceptionOrNull()?.let { error ->
            // The device is asleep: retry once it wakes up
            if (error is CommandFailedException && error.errorCode == -2039) {
                // The listener relaunches the whole re-interview once the helper reports a
                // wake-up. The progress dialog is swapped for the sleeping-mode dialog while
                // waiting.
                wakeUpHelper.waitDeviceWakeUp(device.modelId, object : ZWaveDeviceWakeUpHelper.OnDeviceWakeUpListener {
                    override fun onWakeUp() {
                        onDeviceWakeUpReInterview()
                    }
                })

                _state.update { currentState ->
                    currentState.copy(progressDialogToDisplay = null, isSleepingModeDialogVisible = true)
                }
            } else {
                log("Re-interview error", error)
                val errorMessage = UiText.fromThrowable(error, R.string.unknown_error)

                _state.update { currentState ->
                    currentState.copy(progressDialogToDisplay = null)
                }
                _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))
            }
        }
    }

    /**
     * Hides the sleeping-mode dialog, shows progress again and reruns startReinterview. That run
     * can register another wake-up wait if it fails with the same error code.
     */
    private fun onDeviceWakeUpReInterview() = viewModelScope.launch(dispatcher) {
        _state.update { currentState ->
            currentState.copy(progressDialogToDisplay = ProgressDialog(R.string.replace_please_wait), isSleepingModeDialogVisible = false)
        }

        startReinterview()
    }

    /**
     * Checks the node by its number. A failed node opens the state dialog with false. A healthy
     * node only shows a message. Error code -2039, which startReinterview handles by waiting for a
     * wake-up, opens the same dialog with true. Any other error shows a message.
     */
    private suspend fun checkDeviceState() {
        _state.update { currentState ->
            currentState.copy(progressDialogToDisplay = ProgressDialog(R.string.zw_edit_progress_msg_check_state))
        }

        val result = try {
            Result.Success(checkZWaveDeviceStateUseCase.checkDeviceState(state.value.device.number))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        if (result is Result.Success) {
            if (result.result.isFailed) {
                // Because the effect channel is rendezvous, the progress dialog stays until this
                // effect has been received; it is cleared only at the end of the method.
                _effect.send(EditZWaveDeviceEffect.ShowDeviceStateCheckedDialog(false, state.value.device.modelId))
            } else {
                val errorMessage = UiText.StringResource(R.string.zwave_edit_device_is_healthy)
                _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))
            }
        }

        result.exceptionOrNull()?.let { error ->
            log("Check device state error: $error")

            if (error is CommandFailedException && error.errorCode == -2039) {
                _effect.send(EditZWaveDeviceEffect.ShowDeviceStateCheckedDialog(true, state.value.device.modelId))
            } else {
                val errorMessage = UiText.fromThrowable(error, R.string.unknown_error)
                _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))
            }
        }

        // Runs after every branch, so the progress dialog is always cleared, whatever the outcome.
        _state.update { currentState ->
            currentState.copy(progressDialogToDisplay = null)
        }
    }

    /**
     * A device used in scenes is never removed: the error dialog is shown and no progress or
     * removal starts. On success, the progress is cleared before MoveBack leaves the screen.
     */
    private suspend fun removeAsBadDevice() {
        if (isUsedInScenes.isZWaveDeviceUsedInScenes(state.value.device.modelId)) {
            _effect.send(EditZWaveDeviceEffect.ShowErrorDialog(R.string.confirmations_device_used_scene, false))
            return
        }

        _state.update { currentState ->
            currentState.copy(progressDialogToDisplay = ProgressDialog(R.string.zw_edit_progress_msg_remove))
        }

        val result = try {
            removeFailedDeviceUseCase.removeFailedDevice(state.value.device.modelId)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        if (result is Result.Success) {
            _state.update { currentState ->
                currentState.copy(progressDialogToDisplay = null)
            }

            _effect.send(EditZWaveDeviceEffect.MoveBack)
        }

        result.exceptionOrNull()?.let { error ->
            log("Remove failed device error: $error")

            _state.update { currentState ->
                currentState.copy(progressDialogToDisplay = null)
            }

            val errorMessage = UiText.fromThrowable(error, R.string.unknown_error)
            _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))
        }
    }

    /**
     * Success shows nothing further. Both outcomes end by clearing the progress dialog.
     */
    private suspend fun updateNodeNeighborRouting() {
        _state.update { currentState ->
            currentState.copy(progressDialogToDisplay = ProgressDialog(R.string.new_devices_routing_update_started))
        }

        val result = try {
            nodeNeighborUpdateUseCase.nodeNeighborUpdate(state.value.device.number)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        result.exceptionOrNull()?.let { error ->
            log("Node neighbor update error: $error")

            val errorMessage = UiText.fromThrowable(error, R.string.unknown_error)
            _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))
        }

        _state.update { currentState ->
            currentState.copy(progressDialogToDisplay = null)
        }
    }

    /**
     * The scene check runs before the delete dialog, so a device used in scenes never enters
     * deletion. The delete call runs while the dialog is open; success leaves the screen.
     */
    private suspend fun deleteDevice() {
        if (isUsedInScenes.isZWaveDeviceUsedInScenes(state.value.device.modelId)) {
            _effect.send(EditZWaveDeviceEffect.ShowErrorDialog(R.string.confirmations_device_used_scene, false))
            return
        }

        _effect.send(EditZWaveDeviceEffect.ShowDeleteDeviceDialog)

        val result = try {
            deleteDeviceUseCase.deleteDevice(state.value.device.modelId)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        if (result is Result.Success) {
            _effect.send(EditZWaveDeviceEffect.MoveBack)
        }

        result.exceptionOrNull()?.let { error ->
            log("Delete device error", error)

            // For error code -2004, only the stored model is deleted through deleteDeviceModel,
            // and the screen is left without any message.
            if (error is CommandFailedException && error.errorCode == -2004) {
                deleteDeviceModel()
                return
            }

            // Once the use case has left exclude mode, nothing more is sent here: no dismissal and
            // no message.
            if (!deleteDeviceUseCase.isInExcludeMode) return

            _effect.send(EditZWaveDeviceEffect.DismissDeleteDeviceDialog)

            val errorMessage = UiText.fromThrowable(error, R.string.unknown_error)
            _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))

            // Leaves exclude mode after a failed delete so the controller does not keep excluding.
            cancelDeviceDeleting()
        }
    }

    /**
     * MoveBack is sent even if the model deletion fails; the failure is only logged.
     */
    private suspend fun deleteDeviceModel() {
        val result = try {
            deleteDeviceUseCase.deleteDeviceModel(state.value.device.modelId)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        result.exceptionOrNull()?.let {
            log("Delete device model error: $it")
        }

        _effect.send(EditZWaveDeviceEffect.MoveBack)
    }

    /**
     * Does nothing unless the delete use case reports exclude mode. This keeps
     * CancelDeleteClicked, and the call from deleteDevice, harmless when no exclusion is pending.
     */
    private suspend fun cancelDeviceDeleting() {
        if (!deleteDeviceUseCase.isInExcludeMode) return

        val result = try {
            deleteDeviceUseCase.cancelIncludeExclude()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }

        result.exceptionOrNull()?.let {
            log("Cancel IncludeExclude error: $it")

            val errorMessage = UiText.fromThrowable(it, R.string.unknown_error)
            _effect.send(EditZWaveDeviceEffect.ShowMessage(errorMessage))
        }
    }

    /**
     * Room and group are left null on purpose, because the device only holds their numbers;
     * getRoom and getGroup resolve them afterwards. The security option comes from the alarm
     * system data whether or not isAdded is set. Missing sub-devices become an empty list.
     */
    private fun ZWaveDevice.toDto(): ZWaveDeviceDto {
        val option = SecurityOption.fromWirelessOption(alarmSystemData.option)

        return ZWaveDeviceDto(
            modelId = id,
            icon = icon,
            name = name,
            number = deviceNumber,
            room = null,
            group = null,
            securityOption = option,
            subDevices = subDevices?.map { it.toDto() } ?: emptyList()
        )
    }

    private fun Group.toDto(): ZWaveDeviceGroupDto = ZWaveDeviceGroupDto(id, number, name)

    private fun Room.toDto(): ZWaveDeviceRoomDto = ZWaveDeviceRoomDto(id, number, name)

    /**
     * Missing room or group is sent as number 0, the same value startReinterview writes for an
     * unset room or group.
     */
    private fun ZWaveDeviceDto.toChanges(): EditZWaveDeviceUseCase.ZWaveDeviceChanges {
        return EditZWaveDeviceUseCase.ZWaveDeviceChanges(
            modelId = modelId,
            name = name,
            iconCode = icon.code,
            roomNumber = room?.number ?: 0L,
            groupNumber = group?.number ?: 0L,
            securityOption = securityOption,
            subDevicesChange = subDevices
        )
    }

    /**
     * The description is looked up from the sub-device's generic and specific type, with 0 in the
     * first field. The icon depends only on the sub-device number, and the default name on the
     * number and type together.
     */
    private fun ZWaveSubDevice.toDto(): SubDeviceDto {
        val subDeviceDescription = deviceDescriptionProvider.getZWaveDeviceDescription(
            IZWaveDeviceDescriptionProvider.ZWType(0, zwType.generic, zwType.specific)
        )
        val subDeviceWallPartDrawableId = getIconForWallController(device = this)
        val subDeviceDefaultName = defaultNameResolver.getZwaveSubDeviceDefaultName(subDeviceNumber, zwType)

        return SubDeviceDto(
            name = name,
            id = id,
            subDeviceId = subDeviceNumber,
            type = subDeviceDescription,
            parentId = parentDeviceId,
            icon = subDeviceWallPartDrawableId,
            isHidden = isHidden,
            defaultName = subDeviceDefaultName
        )
    }

    /**
     * Picks the corner icon from the sub-device number modulo 4. Worked examples: 1 gives (1+3)%4
     * = 0, the top left corner; 2 gives 1, the right upper corner; 4 gives 3, the lower right
     * corner; 5 wraps back to 0.
     */
    @DrawableRes
    private fun getIconForWallController(device: ZWaveSubDevice): Int {
        // Sub-device numbers are shifted by one so that number 1 maps to the top left corner
        return arrayOf(
            R.drawable.ic_icon_top_left_corner,
            R.drawable.ic_icon_right_upper_corner,
            R.drawable.ic_icon_lower_left_corner,
            R.drawable.ic_icon_lower_right_corner
        )[(device.subDeviceNumber.toInt() + 3) % 4]
    }

    /**
     * isEditAfterReplacing is only true when called for DeviceReplacedSuccessfully. Either it or
     * isEditAfterAdding leaves save enabled after loading. Otherwise save starts disabled, because
     * the snapshot matches the state once the group and room are resolved.
     */
    private fun fetchDevice(isEditAfterReplacing: Boolean) {
        viewModelScope.launch(dispatcher) {
            _state.update { currentState ->
                currentState.copy(progressDialogToDisplay = ProgressDialog(R.string.replace_please_wait))
            }

            val result = try {
                // A missing device is turned into an exception, so it follows the same failure
                // path as a failed query.
                val device = getZWaveDeviceUseCase.fetchDevice(modelId)
                    ?: throw IllegalStateException("Device with id: $modelId is not found in DB")
                Result.Success(device)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Result.Failure(e)
            }

            if (result is Result.Success) {
                val device = result.result

                log("Editing device[id:$modelId, name:${device.name}, number:${device.deviceNumber}]")

                // Snapshot before processDevice, without room and group; getGroup and getRoom then
                // complete it in step with the state.
                originalDevice = device.toDto()

                processDevice(device)
                getGroup(device.groupId.toLong())
                getRoom(device.roomId.toLong())
                collectAdditionalInfo(deviceModelId = device.id)
            }

            result.exceptionOrNull()?.let {
                log("Fetch device error: $it")
                // A failed load shows the error dialog with true, unlike the scene dialogs, which
                // pass false.
                _effect.send(EditZWaveDeviceEffect.ShowErrorDialog(R.string.unknown_error, true))
            }

            // Runs after success or failure and resets the save flag, overriding any value set
            // while the lookups were in progress.
            _state.update { currentState ->
                currentState.copy(progressDialogToDisplay = null, isSaveButtonEnabled = isEditAfterReplacing || isEditAfterAdding)
            }
        }
    }

}
