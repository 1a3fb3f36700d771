/*
 * Keeps the state of a screen that lists errors. When it is created it starts collecting the
 * repository's error stream into a state flow. A refresh action asks the repository to reload the
 * errors. Failures reach the UI as one-off messages through a channel-backed flow, not as state.
 * Each action runs in its own coroutine in viewModelScope.
 */
package com.fenletor.mezzo.programOptions.screens.mezzoErrors

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.mezzo.programOptions.data.repository.ProgramOptionsRepository
import com.fenletor.mezzo.programOptions.utils.toError
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MezzoErrorsViewModel(
    private val repository: ProgramOptionsRepository
) : ViewModel() {

    /**
     * Starts in progress with no errors. The flag clears on the first emission from the repository
     * or after a successful refresh.
     */
    private val _screenState = MutableStateFlow(MezzoErrorsScreenState(true, emptyList()))
    val screenState: StateFlow<MezzoErrorsScreenState> = _screenState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector receives, and receiveAsFlow delivers
     * each message to only one collector.
     */
    private val _sideEffect = Channel<SideEffect>()
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    init {
        subscribeToRepository()
    }

    fun dispatchAction(action: Action) {

        viewModelScope.launch {
            when (action) {

                Action.RefreshErrors -> {
                    val result = repository.refreshErrors()
                    result.exceptionOrNull()?.let { error ->
                        _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
                    }
                    // A failed refresh leaves isInProgress unchanged; only success clears it here.
                    if (result is Result.Success) _screenState.update { it.copy(isInProgress = false) }
                }
            }
        }
    }

    private fun subscribeToRepository() {
        viewModelScope.launch {
            // Each emitted list replaces the shown errors as a whole.
            repository.loadMezzoErrors().collect { mezzoErrors ->
                _screenState.update {
                    it.copy(
                        isInProgress = false,
                        errors = mezzoErrors.map { error -> error.toError() }
                    )
                }
            }
        }
    }

}
