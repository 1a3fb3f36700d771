/*
 * Turns the ActivateHub action into one cloud activation call, with a loading flag in screenState
 * and one-shot effects in sideEffect. processAction starts a coroutine in viewModelScope.
 * activateHub sets isLoading, calls the use case, then sends either the two success effects in
 * order or one error message, and finally clears isLoading. sideEffect is a Channel received as a
 * flow, so each effect is delivered once to a single collector.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.HubActivationAction
import com.fenletor.android.mezzo.mvi.mvi.HubActivationEffect
import com.fenletor.android.mezzo.mvi.mvi.HubActivationState
import com.fenletor.android.mezzo.mvi.useCase.HubActivationUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.onFailure
import com.fenletor.mezzo.sharedCore.utils.onSuccess
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Activates the current hub in the cloud; on success the activation service takes over and the
 * screen waits for the hub to restart.
 */
class HubActivationViewModel(
    private val hubActivationUseCase: HubActivationUseCase,
) : ViewModel(), ILoggable {

    /**
     * Starts with isLoading false, so the first ActivateHub gets past the guard in activateHub.
     */
    private val _screenState = MutableStateFlow(HubActivationState(isLoading = false))
    internal val screenState: StateFlow<HubActivationState> = _screenState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel: send suspends until the screen collects,
     * so isLoading stays true until the effects have been taken.
     */
    private val _sideEffect = Channel<HubActivationEffect>()
    internal val sideEffect = _sideEffect.receiveAsFlow()

    fun processAction(action: HubActivationAction) = viewModelScope.launch {
        when (action) {
            HubActivationAction.ActivateHub -> activateHub()
        }
    }

    private suspend fun activateHub() {
        // A second tap while activating is ignored.
        if (_screenState.value.isLoading) return
        // Set before the use case call, so an ActivateHub launched while this one is suspended
        // returns at the guard.
        _screenState.update { it.copy(isLoading = true) }
        hubActivationUseCase.activateHub()
            .onSuccess {
                // The service effect is sent before the navigation effect, and the collector
                // receives them in that order.
                _sideEffect.send(HubActivationEffect.LaunchActivationService)
                _sideEffect.send(HubActivationEffect.MoveToWaitForRestart)
            }
            .onFailure {
                log("Hub activation error", it)
                _sideEffect.send(HubActivationEffect.ShowMessage(UiText.fromThrowable(it, R.string.unknown_error)))
            }
        // Runs after either branch, once the effects sent above have been received.
        _screenState.update { it.copy(isLoading = false) }
    }
}
