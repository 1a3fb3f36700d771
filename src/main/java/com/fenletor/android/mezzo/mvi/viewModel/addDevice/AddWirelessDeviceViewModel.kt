/*
 * Adds a wireless device by its txid and reports the outcome to the screen. processAction launches
 * each action in viewModelScope on the injected dispatcher and sends AddDevice to addDevice. That
 * method raises the inProgress flag in screenState, calls the use case, and sends the result as a
 * one-off effect. The effect is either the new device id or a message built from the error.
 */
package com.fenletor.android.mezzo.mvi.viewModel.addDevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddWirelessDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddWirelessDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddWirelessDeviceUiState
import com.fenletor.android.mezzo.mvi.useCase.addDevice.AddWirelessDeviceUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddWirelessDeviceViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val addWirelessUseCase: AddWirelessDeviceUseCase,
) : ViewModel(), ILoggable {

    /**
     * The screen starts idle. addDevice reads inProgress to drop repeated requests and sets it
     * before calling the use case.
     */
    private val _screenState = MutableStateFlow(AddWirelessDeviceUiState(inProgress = false))
    internal val screenState: StateFlow<AddWirelessDeviceUiState> = _screenState.asStateFlow()

    /**
     * A channel built with no capacity is a rendezvous channel, so send suspends until the screen
     * collects the effect. receiveAsFlow gives each effect to only one collector.
     */
    private val _effect = Channel<AddWirelessDeviceEffect>()
    internal val effect: Flow<AddWirelessDeviceEffect> = _effect.receiveAsFlow()

    fun processAction(action: AddWirelessDeviceAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is AddWirelessDeviceAction.AddDevice -> addDevice(action.txid)
            }
        }
    }

    private suspend fun addDevice(txid: String) {
        // A second AddDevice that arrives while a request is still running returns here and never
        // reaches the use case.
        if (_screenState.value.inProgress) return
        log("Try to add Wireless device with txid:$txid")
        _screenState.update { it.copy(inProgress = true) }
        val result = addWirelessUseCase.tryToAddDevice(txid)
        if (result is Result.Success) {
            val deviceId = result.result
            log("Wireless device with txid:$txid was successfully added")
            _effect.send(AddWirelessDeviceEffect.DeviceSuccessfullyAdded(deviceId))
        }
        // Progress is only reset after a failure reported with an exception
        result.exceptionOrNull()?.let { error ->
            log("Add Wireless device with txid:$txid error", error)
            // The message comes from the error, with R.string.unknown_error passed as the fallback
            // text.
            val message = UiText.fromThrowable(error, R.string.unknown_error)
            _effect.send(AddWirelessDeviceEffect.ShowMessage(message))
            _screenState.update { it.copy(inProgress = false) }
        }
    }

}
