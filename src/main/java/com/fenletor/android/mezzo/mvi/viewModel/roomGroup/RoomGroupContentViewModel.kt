/*
 * Loads and shows the devices that belong to one room or group, and removes a device from it on
 * request. On creation, after a fixed pause, it looks up the room or group by id and kind. It then
 * collects the wireless and Z-Wave device lists into a single state flow. A failed lookup ends the
 * progress state and raises a snackbar. UI actions come in through processAction, and one-off
 * events such as dialogs and snackbars go out through a channel, so each event is received once.
 */
package com.fenletor.android.mezzo.mvi.viewModel.roomGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.DeviceSet
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetDevicesForRoomGroupUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.GetRoomsGroupsUseCase
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.RemoveDeviceFromRoomGroupUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RoomGroupContentViewModel(
    private val id: Long,
    private val isGroup: Boolean,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val getDevicesUseCase: GetDevicesForRoomGroupUseCase,
    private val getRoomsGroupsUseCase: GetRoomsGroupsUseCase,
    private val deleteDeviceUseCase: RemoveDeviceFromRoomGroupUseCase,
) : ViewModel(), ILoggable {

    /**
     * The screen starts in progress with empty lists. The first emission of either device list
     * clears inProgress, and so does a failed lookup.
     */
    private val _screenState = MutableStateFlow(
        RoomGroupContentScreenState(inProgress = true, wirelessDevices = emptyList(), zWaveDevices = emptyList())
    )
    val screenState: StateFlow<RoomGroupContentScreenState> = _screenState.asStateFlow()

    /**
     * A default Channel() is a rendezvous channel, so each send suspends until the UI collects the
     * event.
     */
    private val _sideEffect = Channel<RoomGroupContentSideEffect>()
    val sideEffect: Flow<RoomGroupContentSideEffect> = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            // Waits LOAD_DELAY, 1000 ms, before the lookup starts.
            delay(LOAD_DELAY)
            val result = getRoomsGroupsUseCase.getRoomGroupByModelId(id, isGroup)
            if (result is Result.Success) {
                // A success that carries null means that no room or group matched the id and kind.
                val deviceSetResult = result.result as DeviceSet?
                if (deviceSetResult != null) {
                    // The set's number becomes the code that every device query below uses.
                    loadDevices(deviceSetResult.number.toInt())
                } else {
                    log("Group/room not found")
                    _sideEffect.send(
                        RoomGroupContentSideEffect.ShowSnackbar(UiText.StringResource(R.string.unknown_error))
                    )
                    _screenState.update { it.copy(inProgress = false) }
                }
            }
            // Reports any error the result carries, in the same way as the not-found branch, and
            // stops the progress indicator.
            result.exceptionOrNull()?.let { error ->
                log("Error getting room/group", error)
                _sideEffect.send(RoomGroupContentSideEffect.ShowSnackbar(UiText.fromThrowable(error)))
                _screenState.update { it.copy(inProgress = false) }
            }
        }
    }

    /**
     * Each action runs in its own coroutine on the background dispatcher. The returned Job lets
     * the caller wait for it or cancel it.
     */
    fun processAction(action: RoomGroupContentAction): Job = viewModelScope.launch(backgroundDispatcher) {
        when (action) {
            is RoomGroupContentAction.OnDeleteClick -> deleteDeviceFromRoomGroup(action.device)
            is RoomGroupContentAction.OnDeviceLongClick -> {
                _sideEffect.send(RoomGroupContentSideEffect.ShowDeleteDialog(action.device))
            }
        }
    }

    /**
     * Starts two independent collectors, one for each device kind, and isGroup picks the group or
     * room queries. Each emission replaces only its own list. If the Z-Wave list arrives first,
     * inProgress turns false while wirelessDevices is still empty. The collectors run until
     * viewModelScope is cancelled.
     */
    private fun loadDevices(code: Int) {
        if (isGroup) {
            viewModelScope.launch(backgroundDispatcher) {
                getDevicesUseCase.getTwrDevicesForGroup(code).collect { twrDeviceList ->
                    _screenState.update { it.copy(inProgress = false, wirelessDevices = twrDeviceList) }
                }
            }
            viewModelScope.launch(backgroundDispatcher) {
                getDevicesUseCase.getZWaveDevicesForGroup(code).collect { zWaveDeviceList ->
                    _screenState.update { it.copy(inProgress = false, zWaveDevices = zWaveDeviceList) }
                }
            }
        } else {
            viewModelScope.launch(backgroundDispatcher) {
                getDevicesUseCase.getTwrDevicesForRoom(code).collect { twrDeviceList ->
                    _screenState.update { it.copy(inProgress = false, wirelessDevices = twrDeviceList) }
                }
            }
            viewModelScope.launch(backgroundDispatcher) {
                getDevicesUseCase.getZWaveDevicesForRoom(code).collect { zWaveDeviceList ->
                    _screenState.update { it.copy(inProgress = false, zWaveDevices = zWaveDeviceList) }
                }
            }
        }
    }

    /**
     * Surrounds the removal with show and hide progress-dialog events. The hide event is sent
     * after both success and failure. This method never edits the screen state, so the device
     * lists change only through the collected flows.
     */
    private suspend fun deleteDeviceFromRoomGroup(device: DeviceDto) {
        _sideEffect.send(RoomGroupContentSideEffect.ShowDeleteProgressDialog(true))
        val result = deleteDeviceUseCase.removeDevice(device, isGroup)
        result.exceptionOrNull()?.let { error ->
            log("Error deleting device", error)
            _sideEffect.send(RoomGroupContentSideEffect.ShowSnackbar(UiText.fromThrowable(error)))
        }
        _sideEffect.send(RoomGroupContentSideEffect.ShowDeleteProgressDialog(false))
    }

    companion object {
        /**
         * Startup pause in milliseconds, passed to delay in init.
         */
        private const val LOAD_DELAY = 1000L
    }
}
