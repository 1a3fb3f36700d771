/*
 * Drives the screen that creates or edits a room or a group: isGroup chooses Group versus Room,
 * and isEdit chooses between saving a new set and updating an existing one. In edit mode, init
 * looks up the set by id, keeps it in currentRoomGroup, and then streams that set's devices into
 * screenState. A second coroutine maps account config to the FAB state. processAction runs each UI
 * action in the background. Lasting outcomes go into screenState as progress and error flags,
 * while one-off outcomes go out through the sideEffect channel.
 */
package com.fenletor.android.mezzo.mvi.viewModel.roomGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.feature.appConfig.AppConfigStateHelper
import com.fenletor.android.mezzo.feature.appConfig.useCases.GetAppConfigUseCase
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.android.mezzo.model.Group
import com.fenletor.android.mezzo.model.Room
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.mvi.EditRoomGroupAction
import com.fenletor.android.mezzo.mvi.mvi.EditRoomGroupSideEffect
import com.fenletor.android.mezzo.mvi.mvi.EditRoomGroupUiState
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetDevicesForRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetRoomsGroupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RemoveDeviceFromRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RoomGroupValidateUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.SaveRoomGroupUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.ViewState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class EditRoomGroupViewModel(
    appConfigUseCase: GetAppConfigUseCase,
    private val viewStateHelper: AppConfigStateHelper,
    private val isGroup: Boolean,
    private val isEdit: Boolean,
    private val id: Long,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val validationUseCase: RoomGroupValidateUseCase,
    private val saveRoomGroupUseCase: SaveRoomGroupUseCase,
    private val getDevicesUseCase: GetDevicesForRoomGroupUseCase,
    private val getRoomGroupUseCase: GetRoomsGroupsUseCase,
    private val deleteDeviceUseCase: RemoveDeviceFromRoomGroupUseCase
) : ViewModel(), ILoggable {
    /**
     * The screen starts with no devices. Every later change goes through update with copy, so
     * fields that one coroutine did not touch keep the values another coroutine wrote.
     */
    private val _screenState = MutableStateFlow(
        EditRoomGroupUiState(emptyList(), false, null, ViewState.INVISIBLE, false)
    )
    val screenState: StateFlow<EditRoomGroupUiState> = _screenState
        .asStateFlow()

    /**
     * This is a rendezvous channel, so send suspends until the UI collects the effect.
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _sideEffect = Channel<EditRoomGroupSideEffect>()
    val sideEffect: Flow<EditRoomGroupSideEffect> = _sideEffect.receiveAsFlow()

    /**
     * Holds the loaded set only in edit mode and only after a successful lookup; otherwise it is
     * null. processSaveClick reads it, so saving before the lookup finishes ends in the
     * unknown_error message.
     */
    private var currentRoomGroup: DeviceSet<*>? = null

    init {
        viewModelScope.launch(backgroundDispatcher) {
            if (isEdit) {
                _screenState.update { it.copy(isProgress = true) }
                // Progress stays on for this fixed one-second pause before the lookup starts.
                delay(1000)
                currentRoomGroup = getRoomGroup()
                currentRoomGroup?.let { set ->
                    _screenState.update { it.copy(
                        isProgress = false,
                        roomGroupNumber = set.number
                    ) }
                    // collect suspends for as long as the device flow stays active. Each emission
                    // replaces the whole device list.
                    getDevicesUseCase.getDevicesForSet(set.number.toInt(), isGroup).collect { list ->
                        _screenState.update {
                            // update may re-run its lambda when a concurrent writer wins, so this
                            // log line can repeat for a single emission.
                            log("Devices loaded: ${list.size}")
                            it.copy(devices = list)
                        }
                    }
                }
            }
        }
        // This is a separate coroutine so that config changes are still handled while the first
        // coroutine is stuck in its endless device collect.
        viewModelScope.launch(backgroundDispatcher) {
            appConfigUseCase.getAppConfigFlow().collect { config ->
                if (isGroup) processConfigForGroup(config) else processConfigForRoom(config)
            }
        }
    }

    /**
     * Each call launches its own coroutine and returns its Job. Two quick save clicks therefore
     * run concurrently.
     */
    fun processAction(action: EditRoomGroupAction) = viewModelScope.launch(backgroundDispatcher) {
        when(action) {
            is EditRoomGroupAction.OnSaveClick -> processSaveClick(action.name)
            is EditRoomGroupAction.OnDeleteClick -> deleteDevice(action.device)
            is EditRoomGroupAction.OnDeviceLongClick -> _sideEffect.send(EditRoomGroupSideEffect.ShowDeleteDialog(action.device))
        }
    }

    /**
     * Progress is set and the previous error is cleared before any branch runs. In edit mode the
     * name is written onto the held object before validation, so a rejected name stays on
     * currentRoomGroup.
     */
    private suspend fun processSaveClick(name: String) {
        _screenState.update { it.copy(isProgress = true, isError = false) }
        if (!isEdit) {
            val roomGroup = if (isGroup) Group() else Room()
            roomGroup.name = name
            if (validateRoomGroup(roomGroup)) saveNewRoomGroup(roomGroup)
        } else {
            val roomGroup = currentRoomGroup
            if (roomGroup == null) {
                log("Current room/group is null")
                _screenState.update { it.copy(isProgress = false, isError = true) }
                _sideEffect.send(EditRoomGroupSideEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
                return
            }
            roomGroup.name = name
            if (validateRoomGroup(roomGroup))  updateRoomGroup(roomGroup)
        }
    }

    /**
     * Turns the validator's Result into a Boolean. Only on failure does it clear progress and show
     * the error's text; on success, progress stays on for the save step that follows.
     */
    private suspend fun validateRoomGroup(roomGroup: DeviceSet<*>): Boolean {
        var isValid = false
        validationUseCase.isRoomGroupValid(roomGroup).onSuccess {
            isValid = true
        }.onFailure { e ->
            log("Failed to validate room/group", e)
            _screenState.update { it.copy(isProgress = false, isError = true) }
            _sideEffect.send(EditRoomGroupSideEffect.ShowMessage(UiText.fromThrowable(e)))
        }
        return isValid
    }

    /**
     * Progress is cleared after either outcome. Success sends MoveBack; failure sets isError and
     * shows the error's own text.
     */
    private suspend fun updateRoomGroup(roomGroup: DeviceSet<*>) {
        saveRoomGroupUseCase.updateRoomGroup(roomGroup).onSuccess {
            log("Room/Group update success, number: ${roomGroup.number}")
            _sideEffect.send(EditRoomGroupSideEffect.MoveBack)
        }.onFailure { e ->
            log("Failed update room/group", e)
            _screenState.update { it.copy(isError = true) }
            _sideEffect.send(EditRoomGroupSideEffect.ShowMessage(UiText.fromThrowable(e)))
        }
        _screenState.update { it.copy(isProgress = false) }
    }

    /**
     * A successful result with a null value counts as not found: progress is cleared and a generic
     * error is shown. Both this case and a failure return null, which makes init skip the device
     * load. A found set leaves progress on for init to clear.
     */
    private suspend fun getRoomGroup(): DeviceSet<*>? {
        var roomGroup: DeviceSet<*>? = null
        getRoomGroupUseCase.getRoomGroupByModelId(id, isGroup).onSuccess {
            roomGroup = it
            if (it == null) {
                log("Room/group not found, id: $id")
                _screenState.update { state -> state.copy(isProgress = false) }
                _sideEffect.send(EditRoomGroupSideEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
            }
        }.onFailure { e ->
            log("Failed to get room/group", e)
            _screenState.update { it.copy(isProgress = false) }
            _sideEffect.send(EditRoomGroupSideEffect.ShowMessage(UiText.fromThrowable(e)))
        }
        return roomGroup
    }

    /**
     * On success, progress is left on while MoveBack is sent. On failure, a fixed unknown_error_2
     * message is shown instead of the error's text.
     */
    private suspend fun saveNewRoomGroup(roomGroup: DeviceSet<*>) {
        saveRoomGroupUseCase.saveRoomGroup(roomGroup).onSuccess {
            log("Room/Group save success")
            _sideEffect.send(EditRoomGroupSideEffect.MoveBack)
        }.onFailure { e ->
            log("Failed create room/group", e)
            _screenState.update { it.copy(isProgress = false, isError = true) }
            _sideEffect.send(EditRoomGroupSideEffect.ShowMessage(UiText.StringResource(R.string.unknown_error_2)))
        }
    }

    /**
     * The progress dialog is hidden after either outcome. The device list in screenState is not
     * changed here.
     */
    private suspend fun deleteDevice(device: DeviceDto) {
        _sideEffect.send(EditRoomGroupSideEffect.ShowDeleteProgressDialog)
        deleteDeviceUseCase.removeDevice(device, isGroup).onSuccess {
            log("Device successfully removed from room/group, id: ${device.id}")
        }.onFailure { e ->
            log("Failed to delete device from room/group, id: ${device.id}", e)
            _sideEffect.send(EditRoomGroupSideEffect.ShowMessage(UiText.fromThrowable(e)))
        }
        _sideEffect.send(EditRoomGroupSideEffect.HideDeleteProgressDialog)
    }

    /**
     * In edit mode, selectState receives the state of the rooms config item coded add_device (null
     * when no item matches) together with the current fabState. In create mode the FAB is always
     * INVISIBLE.
     */
    private fun processConfigForRoom(config: AccountEntity) = _screenState.update { state ->
        state.copy(
            fabState = if (isEdit) viewStateHelper.selectState(
                config.rooms.items.find { it.code == "add_device" }?.state,
                state.fabState
            ) else ViewState.INVISIBLE,
        )
    }

    /**
     * Same as processConfigForRoom, but reads the groups config items.
     */
    private fun processConfigForGroup(config: AccountEntity) = _screenState.update { state ->
        state.copy(
            fabState = if (isEdit) viewStateHelper.selectState(
                config.groups.items.find { it.code == "add_device" }?.state,
                state.fabState
            ) else ViewState.INVISIBLE,
        )
    }
}
