/*
 * Holds the typed number, value and size as strings in a StateFlow and turns Get and Set into
 * RxJava calls on GetSetConfigParamsUseCase. Those calls run on a scheduler made from the injected
 * dispatcher. At most one request is held in operation, and starting a new one disposes the
 * previous one. startOperation and endOperation bracket each request with the progress flag. The
 * use case's wait-for-wakeup callbacks, registered in init, switch the sleeping dialog, and
 * results leave as ShowMessage effects.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.manual

import androidx.lifecycle.ViewModel
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.zwaveDetails.exception.InvalidParameterException
import com.fenletor.android.mezzo.zwaveDetails.model.usecase.GetSetConfigParamsUseCase
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi.ZwManualConfigParamsAction
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi.ZwManualConfigParamsEffect
import com.fenletor.android.mezzo.zwaveDetails.screen.manual.mvi.ZwManualConfigParamsState
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asScheduler

/**
 * Reads or writes any configuration parameter of a Z-Wave device by number, value and size, as
 * typed by the user; a sleeping device is waited for.
 */
class ZwManualConfigParamsViewModel(
    dispatcher: CoroutineDispatcher,
    private val getSetConfigParamsUseCase: GetSetConfigParamsUseCase
) : ViewModel() {

    /**
     * Rx scheduler backed by the coroutine dispatcher; both requests subscribe on it.
     */
    private val scheduler = dispatcher.asScheduler()
    /**
     * The running get or set; disposed when a new one starts, when the sleeping dialog is closed
     * and in onCleared.
     */
    private var operation: Disposable? = null

    private val _state = MutableStateFlow(ZwManualConfigParamsState.initial())
    val state: StateFlow<ZwManualConfigParamsState> = _state.asStateFlow()

    /**
     * BUFFERED keeps messages sent while nothing collects; trySend drops a message rather than
     * suspending if the buffer is full.
     */
    private val _effect = Channel<ZwManualConfigParamsEffect>(Channel.BUFFERED)
    val effect: Flow<ZwManualConfigParamsEffect> = _effect.receiveAsFlow()

    init {
        // Registered before any request, so a get or set that has to wait for the device opens the
        // dialog and closes it when the wait ends.
        getSetConfigParamsUseCase.setOnSubscribeToWaitWakeup {
            _state.update { it.copy(isSleepingDialogEnabled = true) }
        }
        getSetConfigParamsUseCase.setOnTerminateToWaitWakeup {
            _state.update { it.copy(isSleepingDialogEnabled = false) }
        }
    }

    fun processAction(action: ZwManualConfigParamsAction) {
        when (action) {
            is ZwManualConfigParamsAction.ParamNumberChanged -> _state.update { it.copy(paramNumber = action.value) }
            is ZwManualConfigParamsAction.ParamValueChanged -> _state.update { it.copy(paramValue = action.value) }
            is ZwManualConfigParamsAction.ParamSizeChanged -> _state.update { it.copy(paramSize = action.value) }
            // Replaces the whole state with the initial one but leaves operation running, so a
            // pending get can still write its value into the cleared fields.
            ZwManualConfigParamsAction.ClearClicked -> _state.update { ZwManualConfigParamsState.initial() }
            ZwManualConfigParamsAction.GetClicked -> getParameter()
            ZwManualConfigParamsAction.SetClicked -> setParameter()
            // Closing the sleeping-device dialog stops the operation that waits for the device.
            ZwManualConfigParamsAction.SleepingDialogDismissed -> operation?.dispose()
        }
    }

    private fun getParameter() {
        // A number that is empty or not an Int returns with no message; for example, "12" reads
        // parameter 12, and "abc" does nothing.
        val number = _state.value.paramNumber.toIntOrNull() ?: return
        startOperation()
        // doFinally runs after success, error or dispose, so progress and the sleeping dialog are
        // cleared in every case; a disposed request shows no message.
        operation = getSetConfigParamsUseCase.getConfigParam(number)
            .subscribeOn(scheduler)
            .doFinally(::endOperation)
            .subscribe({ value ->
                _state.update { it.copy(paramValue = value.toString()) }
                showMessage(R.string.config_params_success_get_parameter)
            }, {
                showMessage(R.string.config_params_failed_get_parameter)
            })
    }

    private fun setParameter() {
        val state = _state.value
        // Validity is checked before parsing. A state that counts as valid but whose field doesn't
        // parse, for example a value beyond Long, gets the same validation message below.
        if (!state.isConfigValid()) {
            showMessage(R.string.config_params_input_validation_error)
            return
        }
        val number = state.paramNumber.toIntOrNull()
        val size = state.paramSize.toIntOrNull()
        val value = state.paramValue.toLongOrNull()
        if (number == null || size == null || value == null) {
            showMessage(R.string.config_params_input_validation_error)
            return
        }
        startOperation()
        operation = getSetConfigParamsUseCase.setConfigParam(number, size, value)
            .subscribeOn(scheduler)
            .doFinally(::endOperation)
            .subscribe({
                showMessage(R.string.config_params_success_set_parameter)
            }, { error ->
                // A value, size or number the hub can't take gets its own message.
                showMessage(
                    if (error is InvalidParameterException) R.string.config_params_input_validation_error
                    else R.string.config_params_failed_set_parameter
                )
            })
    }

    private fun startOperation() {
        // Disposing first runs the old request's doFinally, which clears progress, so progress
        // must be set after it for the new request.
        operation?.dispose()
        _state.update { it.copy(isProgress = true) }
    }

    private fun endOperation() {
        // Both flags reset together, so the sleeping dialog never stays open past its request.
        _state.update { it.copy(isProgress = false, isSleepingDialogEnabled = false) }
    }

    private fun showMessage(resId: Int) {
        // The message is sent as a resource id; the fragment resolves the text with its own
        // context.
        _effect.trySend(ZwManualConfigParamsEffect.ShowMessage(UiText.StringResource(resId)))
    }

    override fun onCleared() {
        // Stops a pending request so its callbacks can't touch state after the view model is gone.
        operation?.dispose()
        super.onCleared()
    }
}
