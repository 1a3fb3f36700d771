/*
 * Counts up once per second from init: the loop adds one to currentSec each second until it
 * reaches maxSec, then sends Finish once through the sideEffect channel. With RESTART_SECONDS at
 * 120, the screen gets 120 state updates and finishes about two minutes after the view model is
 * created. The loop runs in viewModelScope, so it stops if the view model is cleared first.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.mvi.mvi.HubActivationWaitingEffect
import com.fenletor.android.mezzo.mvi.mvi.HubActivationWaitingState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Counts the seconds the hub needs to restart after activation, then finishes the screen.
 */
class HubActivationWaitingViewModel : ViewModel() {

    private val _screenState = MutableStateFlow(HubActivationWaitingState(maxSec = RESTART_SECONDS, currentSec = 0))
    internal val screenState: StateFlow<HubActivationWaitingState> = _screenState.asStateFlow()

    private val _sideEffect = Channel<HubActivationWaitingEffect>()
    internal val sideEffect = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch {
            while (_screenState.value.currentSec < _screenState.value.maxSec) {
                delay(1000L)
                _screenState.update { it.copy(currentSec = it.currentSec + 1) }
            }
            _sideEffect.send(HubActivationWaitingEffect.Finish)
        }
    }

    companion object {
        /**
         * Sets both the loop bound and the maxSec shown in the state.
         */
        const val RESTART_SECONDS = 120
    }
}
