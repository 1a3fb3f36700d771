/*
 * Drives the Z-Wave add-device screen. On creation it starts inclusion, stores the included device
 * in state and then refreshes that device's data. Progress goes out through a state flow, and
 * one-off dialogs and navigation go out through a buffered channel. processAction sends user
 * actions to one of three paths: retry, reinterview or cancel. Failures of inclusion, reinterview
 * and refresh all pass through processError, which picks a dialog and remembers which refresh step
 * failed. Whether a device is already stored decides if a retry restarts inclusion or only resumes
 * the refresh.
 */
package com.fenletor.android.mezzo.mvi.viewModel.addDevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddZWaveDeviceAction
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddZWaveDeviceEffect
import com.fenletor.android.mezzo.mvi.mvi.addDevice.AddZWaveDeviceState
import com.fenletor.android.mezzo.mvi.useCase.addDevice.IncludeExcludeUseCase
import com.fenletor.android.mezzo.mvi.useCase.zWave.RefreshZWaveDeviceDataAfterAddingUseCase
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
import java.util.concurrent.CancellationException

class AddZWaveDeviceViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val includeExcludeUseCase: IncludeExcludeUseCase,
    private val refreshZWaveDataUseCase: RefreshZWaveDeviceDataAfterAddingUseCase,
) : ViewModel(), ILoggable {

    /**
     * State changes go through update, which applies each copy atomically, so coroutines launched
     * concurrently on the dispatcher don't overwrite each other's fields.
     */
    private val _screenState = MutableStateFlow(AddZWaveDeviceState(false, false, null))
    internal val screenState: StateFlow<AddZWaveDeviceState> = _screenState.asStateFlow()

    /**
     * Buffered, so effects sent with trySend wait until the UI collects them; receiveAsFlow hands
     * each effect to a single collector.
     */
    private val _effect = Channel<AddZWaveDeviceEffect>(Channel.BUFFERED)
    internal val effect: Flow<AddZWaveDeviceEffect> = _effect.receiveAsFlow()

    // Step to resume the data refresh from after a failure
    private var step = RefreshZWaveDeviceDataAfterAddingUseCase.Step.FIRST

    /**
     * Inclusion begins as soon as the view model exists, without waiting for an action.
     */
    init {
        viewModelScope.launch(dispatcher) {
            startIncludeFromBeginning()
        }
    }

    /**
     * Each action runs in its own coroutine, so a new action does not wait for a running one to
     * finish.
     */
    fun processAction(action: AddZWaveDeviceAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                AddZWaveDeviceAction.StartInclude -> {
                    // A stored device means inclusion already succeeded and only the refresh
                    // failed, so the retry skips re-including and resumes at the saved step.
                    if (_screenState.value.addedDevice != null) {
                        refreshZWaveDeviceDataAfterAdding()
                    } else {
                        startIncludeFromBeginning()
                    }
                }
                AddZWaveDeviceAction.StartIncludeFromReinterview -> startIncludeFromReinterview()
                AddZWaveDeviceAction.CancelInclude -> {
                    // A failed cancel is only logged; the back-press effect is sent either way, so
                    // the screen still closes.
                    val result: Result<Unit> = try {
                        includeExcludeUseCase.cancel()
                        Result.Success(Unit)
                    } catch (e: Throwable) {
                        // Coroutine cancellation is rethrown so it propagates instead of being
                        // reported as an add failure.
                        if (e is CancellationException) throw e
                        Result.Failure(e)
                    }
                    result.exceptionOrNull()?.let { log("Cancel include procedure error", it) }

                    _effect.send(AddZWaveDeviceEffect.OnBackPressed)
                }
            }
        }
    }

    private suspend fun startIncludeFromBeginning() {
        // blockingGet waits on the calling dispatcher thread; the uiCallback sets inProgress to
        // true whenever the use case invokes it.
        val result: Result<ZwaveDeviceResponse?> = try {
            Result.Success(
                includeExcludeUseCase.add(uiCallback = {
                    _screenState.update { it.copy(inProgress = true) }
                }).blockingGet()
            )
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success) {
            val response = result.result
            // A null response or a null device stores null, and the refresh below then shows the
            // critical error dialog.
            _screenState.update { it.copy(addedDevice = response?.device) }
            refreshZWaveDeviceDataAfterAdding()
        }
        result.exceptionOrNull()?.let {
            log("Add zWave device error", it)
            processError(it)
        }
    }

    private suspend fun startIncludeFromReinterview() {
        // If no device is stored, requireNotNull throws IllegalArgumentException; the catch turns
        // it into a Failure, and processError shows the unknown error text.
        _screenState.update { it.copy(inProgress = true) }
        val result: Result<Unit> = try {
            includeExcludeUseCase.forceZWaveDeviceInterview(
                requireNotNull(_screenState.value.addedDevice?.deviceNumber)
            )
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success) {
            refreshZWaveDeviceDataAfterAdding()
        }
        result.exceptionOrNull()?.let {
            log("Force interview zWave device error", it)
            processError(it)
        }
    }

    private suspend fun refreshZWaveDeviceDataAfterAdding() {
        // The refresh starts from step, which is FIRST on the first attempt or the step that
        // failed last time.
        val device = _screenState.value.addedDevice
        if (device == null) {
            log("Device after include procedure is null")
            _effect.trySend(AddZWaveDeviceEffect.ShowCriticalErrorDialog)
            return
        }

        val result = refreshZWaveDataUseCase.refreshZWaveDeviceData(step, device)
        if (result is Result.Success) {
            _screenState.update { it.copy(isAddingFinished = true) }
        }
        result.exceptionOrNull()?.let {
            log("Force interview zWave device error", it)
            processError(it)
        }
    }

    private fun processError(error: Throwable) {
        // Progress is cleared for every error, before a dialog is chosen.
        _screenState.update { it.copy(inProgress = false) }

        val cause = when (error) {
            is RefreshZWaveDeviceDataAfterAddingUseCase.RefreshZWaveDeviceDataException -> {
                // The failed step is kept so the next StartInclude resumes the refresh there, and
                // the wrapped cause is what gets matched below. If that cause is null, the else
                // branch shows unknown_error.
                step = error.errorOnStep
                error.cause
            }
            else -> error
        }

        when {
            // Branches are checked in order, so a wrapped FORTH-step failure whose cause has code
            // 2 shows the already-added dialog rather than the config-params one.
            cause is CommandFailedException && cause.errorCode == 2 -> {
                _effect.trySend(AddZWaveDeviceEffect.ShowDeviceAlreadyAddedErrorDialog)
            }
            cause is CommandFailedException && (cause.errorCode == -144 || cause.errorCode == -43) -> {
                _effect.trySend(
                    AddZWaveDeviceEffect.ShowErrorDialog(
                        UiText.StringResource(R.string.include_error)
                    )
                )
            }
            // This checks the wrapper, not its cause, and passes the stored device's id to the
            // dialog.
            error is RefreshZWaveDeviceDataAfterAddingUseCase.RefreshZWaveDeviceDataException
                    && error.errorOnStep == RefreshZWaveDeviceDataAfterAddingUseCase.Step.FORTH -> {
                _effect.trySend(
                    AddZWaveDeviceEffect.ShowSetConfigParamsErrorDialog(requireNotNull(_screenState.value.addedDevice?.id))
                )
            }
            // Matches either a bare interview failure or one wrapped by the refresh exception.
            cause is RefreshZWaveDeviceDataAfterAddingUseCase.ZWaveDeviceInterviewFailedException -> {
                _effect.trySend(AddZWaveDeviceEffect.ShowInterviewFailedErrorDialog)
            }
            else -> {
                // For example, a CommandFailedException carrying a message shows that text as is;
                // any other error, or one without a message, shows unknown_error.
                val message = cause.let {
                    if (it is CommandFailedException && it.message != null) {
                        UiText.DynamicString(requireNotNull(it.message))
                    } else {
                        UiText.StringResource(R.string.unknown_error)
                    }
                }
                _effect.trySend(AddZWaveDeviceEffect.ShowErrorDialog(message))
            }
        }
    }
}
