/*
 * Mirrors the use case's sync state and side effects for the UI. In init, two coroutines on the
 * given dispatcher collect its flows while viewModelScope lives: non-null states replace the
 * progress StateFlow, and effects pass through a channel, each reaching one receiver.
 */
package com.fenletor.android.mezzo.sync.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.sync.useCases.FullSyncUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FullSyncViewModel(
    dispatcher: CoroutineDispatcher,
    private val useCase: FullSyncUseCase
) : ViewModel(), ILoggable {

    /**
     * Holds this initial value until the use case emits a non-null state.
     */
    private val _syncProgressState = MutableStateFlow(SyncState(false, -1, null))
    internal val syncProgressState: StateFlow<SyncState> = _syncProgressState.asStateFlow()

    /**
     * Rendezvous channel: send waits for a receiver, and undelivered effects are only logged.
     */
    private val _syncSideEffect = Channel<FullSyncEffect>(onUndeliveredElement = {
        log("Received undelivered effect $it")
    })
    internal val syncSideEffect: Flow<FullSyncEffect> = _syncSideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            useCase.syncState.collect { state ->
                state?.let { syncState ->
                    _syncProgressState.update {
                        syncState.copy()
                    }
                }
            }
        }

        viewModelScope.launch(dispatcher) {
            useCase.syncSideEffect.collect {
                // Suspends while nothing collects, so effects wait instead of being dropped.
                _syncSideEffect.send(it)
            }
        }
    }
}
