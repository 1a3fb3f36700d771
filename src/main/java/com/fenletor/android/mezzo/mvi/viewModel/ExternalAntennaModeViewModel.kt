/*
 * Holds the state for the external antenna mode picker. It builds an unchecked list from a fixed
 * set of modes, then reads the stored program option at start and on refresh, checking the item
 * whose code matches. A selection is written through the set use case. The result is reported as a
 * one-shot effect through a channel: navigate back or show an error. All work runs in
 * viewModelScope on the injected dispatcher.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.ExternalAntennaModeAction
import com.fenletor.android.mezzo.mvi.mvi.ExternalAntennaModeEffect
import com.fenletor.android.mezzo.mvi.mvi.ExternalAntennaModeState
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.ExternalAntennaMode
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class ExternalAntennaModeViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase,
) : ViewModel(), ILoggable {

    /**
     * Every mode starts unchecked until the first read finishes.
     */
    private val _screenState = MutableStateFlow(
        ExternalAntennaModeState(
            items = buildInitialItems(),
            isRefreshing = false
        )
    )
    internal val screenState = _screenState.asStateFlow()

    /**
     * With default capacity, send suspends until a collector receives, so each effect reaches one
     * collector once.
     */
    private val _effect = Channel<ExternalAntennaModeEffect>()
    internal val effect = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) { readCurrentValue() }
    }

    fun processAction(action: ExternalAntennaModeAction) {
        // Each action runs in its own coroutine, so this call returns at once.
        viewModelScope.launch(dispatcher) {
            when (action) {
                ExternalAntennaModeAction.Refresh -> refresh()
                is ExternalAntennaModeAction.SelectMode -> selectMode(action.code)
            }
        }
    }

    private fun readCurrentValue() {
        val result = try {
            // A stored value that is not an Int throws ClassCastException here and becomes a
            // Failure. Cancellation is rethrown instead so the coroutine can stop.
            Result.Success(getProgramOptionUseCase.getProgramOption(ProgramOption.ExternalAntenna) as Int?)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let {
            log("Error while get external antenna mode", it)
        }
        // On failure the items keep their previous checked flags.
        if (result is Result.Success) {
            val currentCode = result.result
            // With currentCode 2, only the item with code 2 is checked. With null, every item is
            // unchecked.
            _screenState.update { state ->
                state.copy(
                    items = state.items.map { item ->
                        item.copy(isChecked = currentCode != null && item.code == currentCode)
                    }
                )
            }
        }
    }

    private fun refresh() {
        // The flag is cleared in the same coroutine after the read, whether or not the read
        // failed.
        _screenState.update { it.copy(isRefreshing = true) }
        readCurrentValue()
        _screenState.update { it.copy(isRefreshing = false) }
    }

    private suspend fun selectMode(code: Int) {
        // The selected mode is already active, nothing to write
        if (_screenState.value.items.firstOrNull { it.isChecked }?.code == code) {
            // Leaves without writing, since nothing would change.
            _effect.send(ExternalAntennaModeEffect.NavigateBack)
            return
        }

        val result = try {
            setProgramOptionUseCase.setProgramOption(ProgramOption.ExternalAntenna, code)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        // The list is not updated after a successful write because the screen is closed.
        if (result is Result.Success) {
            _effect.send(ExternalAntennaModeEffect.NavigateBack)
        }
        result.exceptionOrNull()?.let {
            log("External antenna mode change failed", it)
            // The error is sent as a string resource id, and the screen stays open.
            _effect.send(ExternalAntennaModeEffect.ShowError(R.string.external_antenna_mode_error))
        }
    }

    /**
     * Each mode's code and label are copied, so item codes match the values stored in the program
     * option.
     */
    private fun buildInitialItems() = ExternalAntennaMode.modesForNessCentralGen2.map {
        mode -> SimpleCheckedItem(
            code = mode.code,
            name = mode.label,
            isChecked = false
        )
    }
}
