/*
 * View model behind a screen that lets the user pick the CellularDialler program option from a
 * checklist of modes. The items come from a mode list chosen by hub type, and all start unchecked.
 * The stored value is read at start-up and on Refresh, and the item whose code matches it is
 * checked. SelectMode writes the new code and reports back through one-shot effects. Screen state
 * lives in a StateFlow, while NavigateBack and ShowError go through a Channel, and every action
 * runs on viewModelScope with the injected dispatcher.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.CellularOperationModeAction
import com.fenletor.android.mezzo.mvi.mvi.CellularOperationModeEffect
import com.fenletor.android.mezzo.mvi.mvi.CellularOperationModeState
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.addDevice.SetProgramOptionUseCase
import com.fenletor.android.mezzo.mvp.model.menu.CellularOperationMode
import com.fenletor.android.mezzo.mvp.model.menu.SimpleCheckedItem
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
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

class CellularOperationModeViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val setProgramOptionUseCase: SetProgramOptionUseCase,
) : ViewModel(), ILoggable {

    /**
     * Built during construction, so requireHub() is called as soon as the view model is created.
     */
    private val _screenState = MutableStateFlow(
        CellularOperationModeState(
            items = buildInitialItems(),
            isRefreshing = false,
        ),
    )
    internal val screenState: StateFlow<CellularOperationModeState> = _screenState.asStateFlow()

    /**
     * A default Channel() has no buffer, so send suspends until a collector takes the effect, and
     * receiveAsFlow hands each effect to only one collector.
     */
    private val _effect = Channel<CellularOperationModeEffect>()
    internal val effect: Flow<CellularOperationModeEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            readCurrentValue()
        }
    }

    /**
     * Each action launches its own coroutine, so a Refresh and a SelectMode are not serialized
     * against each other.
     */
    fun processAction(action: CellularOperationModeAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                CellularOperationModeAction.Refresh -> refresh()
                is CellularOperationModeAction.SelectMode -> selectMode(action.code)
            }
        }
    }

    private fun readCurrentValue() {
        // Cancellation is rethrown; any other error becomes a failed result.
        val result = try {
            // The cast sits inside the try, so a non-null value that is not an Int becomes a
            // Failure instead of escaping.
            Result.Success(getProgramOptionUseCase.getProgramOption(ProgramOption.CellularDialler) as Int?)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Error while get cellular operation mode", error)
        }
        // On failure the items keep their previous checks. For example, with current = 2 and item
        // codes [1, 2, 3], only code 2 is checked, and with null every item is unchecked.
        if (result is Result.Success) {
            val current = result.result as Int?
            _screenState.update {
                it.copy(
                    items = it.items.map { item ->
                        item.copy(isChecked = current != null && item.code == current)
                    },
                )
            }
        }
    }

    private fun refresh() {
        _screenState.update {
            it.copy(isRefreshing = true)
        }
        // readCurrentValue catches every error except cancellation, so after a failed read the
        // flag is still cleared.
        readCurrentValue()
        _screenState.update {
            it.copy(isRefreshing = false)
        }
    }

    private suspend fun selectMode(code: Int) {
        // If no item is checked, current?.code is null and never equals code, so the write goes
        // ahead.
        val current = _screenState.value.items.firstOrNull { it.isChecked }
        if (current?.code == code) {
            _effect.send(CellularOperationModeEffect.NavigateBack)
            return
        }
        val result = try {
            setProgramOptionUseCase.setProgramOption(ProgramOption.CellularDialler, code)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        // The items are not re-marked here. The new check shows only after a later read.
        if (result is Result.Success) {
            _effect.send(CellularOperationModeEffect.NavigateBack)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Cellular operation mode change failed", error)
            _effect.send(CellularOperationModeEffect.ShowError(R.string.cellular_operation_mode_error))
        }
    }

    private fun buildInitialItems(): List<SimpleCheckedItem> {
        // The hub type picks which mode list is offered, and each mode's code and label become one
        // unchecked item.
        val source = if (hubProvider.requireHub().type.isNessCentralGen2()) {
            CellularOperationMode.modesForNessCentralGen2
        } else {
            CellularOperationMode.modesForMezzoOrNessCentral
        }
        return source.map {
            SimpleCheckedItem(
                code = it.code,
                name = it.label,
                isChecked = false,
            )
        }
    }
}
