/*
 * Lets the user pick a device to add to one room or group, fixed at construction by isGroup and
 * roomGroupNumber. The init coroutine keeps the candidate list in state from the use case's flow.
 * Each DeviceSelected action launches its own coroutine that flags progress, calls the room or
 * group add, reports any error as a side effect and clears progress.
 */
package com.fenletor.android.mezzo.mvi.viewModel.roomGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.mvi.dto.DeviceDto
import com.fenletor.android.mezzo.mvi.mvi.AddDeviceToRoomGroupAction
import com.fenletor.android.mezzo.mvi.mvi.AddDeviceToRoomGroupSideEffect
import com.fenletor.android.mezzo.mvi.mvi.AddDeviceToRoomGroupUiState
import com.fenletor.android.mezzo.mvi.useCase.roomGroup.AddDeviceToRoomGroupUseCase
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddDeviceToRoomGroupViewModel(
    private val isGroup: Boolean,
    private val roomGroupNumber: Long,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: AddDeviceToRoomGroupUseCase
) : ViewModel() {
    private val _screenState = MutableStateFlow(AddDeviceToRoomGroupUiState(emptyList(), false))
    val screenState = _screenState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector takes the error, and each effect reaches
     * one collector.
     */
    private val _sideEffect = Channel<AddDeviceToRoomGroupSideEffect>()
    val sideEffect = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) {
            useCase.getDevicesToAdd(isGroup)
                .collect { list ->
                    _screenState.update { state ->
                        state.copy(
                            devices = list
                        )
                    }
                }
        }
    }

    /**
     * Returns the launched Job. Actions are not queued, so two quick selections run concurrently
     * and share the one progress flag.
     */
    fun processAction(action: AddDeviceToRoomGroupAction) = viewModelScope.launch(context = backgroundDispatcher) {
        when (action) {
            is AddDeviceToRoomGroupAction.DeviceSelected -> addDeviceToRoomGroup(action.device)
        }
    }

    private suspend fun addDeviceToRoomGroup(device: DeviceDto) {
        _screenState.update { state ->
            state.copy(isProgress = true)
        }
        // isGroup picks the call, and roomGroupNumber is the target id for both: isGroup false
        // with 7 calls addDeviceToRoom(device, 7).
        val res = if (!isGroup) {
            useCase.addDeviceToRoom(device, roomGroupNumber)
        } else {
            useCase.addDeviceToGroup(device, roomGroupNumber)
        }
        val error = res.exceptionOrNull()
        if (error != null) {
            _sideEffect.send(
                AddDeviceToRoomGroupSideEffect.ShowError(
                    UiText.fromThrowable(error)
                )
            )
        }
        // Success sends no effect; either way progress is cleared here.
        _screenState.update { state ->
            state.copy(isProgress = false)
        }
    }
}
