/*
 * Drives the screen for picking a hub's cloud connection method. The list of methods is chosen by
 * hub type, and the currently stored option value marks one item as checked. Each UI action runs
 * in its own coroutine on the injected dispatcher and changes one immutable state held in a
 * StateFlow. One-shot navigation and error events go out through a Channel. Confirming a change
 * writes the option, disconnects the client, runs a rebooting countdown, reconnects and then
 * navigates back.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionDialogState
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionMethodAction
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionMethodEffect
import com.fenletor.android.mezzo.mvi.mvi.CloudConnectionMethodState
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.CloudConnectionMethod
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedCore.utils.Result

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class CloudConnectionMethodViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase,
    private val clientProvider: ClientProvider,
    private val hubProvider: HubProvider,
) : ViewModel(), ILoggable {

    /**
     * Built during construction, so hubProvider.requireHub() must already have a hub at that
     * point. Every item starts unchecked until readCurrentValue finishes.
     */
    private val _screenState = MutableStateFlow(
        CloudConnectionMethodState(
            items = buildInitialItems(),
            isRefreshing = false,
            dialogState = CloudConnectionDialogState.None,
        ),
    )
    internal val screenState: StateFlow<CloudConnectionMethodState> = _screenState.asStateFlow()

    /**
     * The channel uses the default rendezvous capacity, so send suspends until a collector takes
     * the effect. Because it is exposed through receiveAsFlow, each effect reaches only one
     * collector.
     */
    private val _effect = Channel<CloudConnectionMethodEffect>()
    internal val effect: Flow<CloudConnectionMethodEffect> = _effect.receiveAsFlow()

    init {
        // If this read fails, the failure is only logged and all items stay unchecked.
        viewModelScope.launch(dispatcher) {
            readCurrentValue()
        }
    }

    /**
     * Nothing serializes these launches, so two actions sent quickly can run at the same time.
     */
    fun processAction(action: CloudConnectionMethodAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                CloudConnectionMethodAction.Refresh -> refresh()
                is CloudConnectionMethodAction.SelectMethod -> selectMethod(action.code)
                is CloudConnectionMethodAction.ConfirmChangeMethod -> confirmChangeMethod(action.value)
                CloudConnectionMethodAction.DismissWarningDialog -> dismissWarningDialog()
            }
        }
    }

    /**
     * This call is not suspending, so it blocks its coroutine for the whole read.
     * CancellationException is rethrown so that cancellation still propagates, and any other
     * throwable becomes a Failure. An item is checked only when its code equals the stored value;
     * for example, a stored value of 2 checks only the item with code 2, and a value that matches
     * no item leaves every item unchecked.
     */
    private fun readCurrentValue() {
        val result = try {
            Result.Success(getProgramOptionUseCase.getProgramOption(ProgramOption.CloudConnection))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { log("Error while get cloud connection method", it) }
        (result as? Result.Success)?.let { success ->
            _screenState.update { current ->
                current.copy(
                    items = current.items.map { item ->
                        item.copy(isChecked = item.code == success.result)
                    },
                )
            }
        }
    }

    /**
     * isRefreshing stays true for the whole blocking read. Collectors may still never see the true
     * value, because StateFlow conflates fast successive updates.
     */
    private fun refresh() {
        _screenState.update { it.copy(isRefreshing = true) }
        readCurrentValue()
        _screenState.update { it.copy(isRefreshing = false) }
    }

    private suspend fun selectMethod(code: Int) {
        // When nothing is checked, for example after a failed read, currentSelected is null. Any
        // code then leads to the warning dialog instead of navigating back.
        val currentSelected = _screenState.value.items.firstOrNull { it.isChecked }
        if (currentSelected?.code == code) {
            _effect.send(CloudConnectionMethodEffect.NavigateBack)
        } else {
            // The tapped code is passed through getByCode for the hub's type, and the warning
            // dialog carries the code that comes back.
            val newCode = CloudConnectionMethod.getByCode(code, hubProvider.requireHub().type).code
            _screenState.update { it.copy(dialogState = CloudConnectionDialogState.Warning(newCode)) }
        }
    }

    private suspend fun confirmChangeMethod(value: Int) {
        _screenState.update { it.copy(dialogState = CloudConnectionDialogState.WaitingForConnection) }
        val result = try {
            setProgramOptionUseCase.setProgramOption(ProgramOption.CloudConnection, value)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success) {
            // The client is disconnected only after the option was written; it is reconnected when
            // the countdown ends or is cancelled.
            clientProvider.disconnect()
            // The countdown runs inside this coroutine, so this action suspends for about 50
            // seconds before it returns.
            startRebootCountdown()
        }
        val error = result.exceptionOrNull()
        // On failure the client was never disconnected, so only the dialog is cleared and an error
        // message is sent.
        if (error != null) {
            log("Connection method change failed", error)
            _screenState.update { it.copy(dialogState = CloudConnectionDialogState.None) }
            _effect.send(CloudConnectionMethodEffect.ShowError(R.string.cloud_connection_method_error))
        }
    }

    // Ticks the rebooting dialog down once per second, then reconnects and leaves the screen.
    private suspend fun startRebootCountdown() {
        val totalSeconds = 50
        _screenState.update {
            it.copy(
                dialogState = CloudConnectionDialogState.Rebooting(
                    remainingSeconds = totalSeconds,
                    totalSeconds = totalSeconds,
                ),
            )
        }
        // Fifty one-second ticks: after the first tick remainingSeconds is 49, and after the last it is
        // 0, so the dialog counts down for about 50 seconds in total.
        try {
            repeat(totalSeconds) { index ->
                delay(1000)
                _screenState.update {
                    it.copy(
                        dialogState = CloudConnectionDialogState.Rebooting(
                            remainingSeconds = totalSeconds - (index + 1),
                            totalSeconds = totalSeconds,
                        ),
                    )
                }
            }
            // This line is reached only after all ticks finish. If the countdown is cancelled, the
            // dialog is left in its Rebooting state.
            _screenState.update { it.copy(dialogState = CloudConnectionDialogState.None) }
        } finally {
            clientProvider.connectAsync()
        }
        // On cancellation the exception propagates past the finally block, so NavigateBack is sent
        // only after a full countdown.
        _effect.send(CloudConnectionMethodEffect.NavigateBack)
    }

    /**
     * Clears whichever dialog is showing, including the Rebooting state if it is still on screen.
     */
    private fun dismissWarningDialog() {
        _screenState.update { it.copy(dialogState = CloudConnectionDialogState.None) }
    }

    private fun buildInitialItems(): List<SimpleCheckedItem> {
        // The hub type decides which list of modes is offered; Gen2 central hubs get their own
        // list.
        val modes = if (hubProvider.requireHub().type.isNessCentralGen2()) {
            CloudConnectionMethod.modesForNessCentralGen2
        } else {
            CloudConnectionMethod.modesForMezzoOrNessCentral
        }
        return modes.map {
            SimpleCheckedItem(code = it.code, name = it.title, subTitle = it.subtitle, isChecked = false)
        }
    }

}
