/*
 * Holds the state for a screen of numbered virtual switches and sends one-shot error effects to
 * it. On creation it follows a switch list that keeps the state sorted, and after one second it
 * runs a first sync with the hub. processAction launches each refresh or toggle as its own
 * coroutine on the injected dispatcher. Each task sets a busy flag in the state, runs socket
 * calls, sends an error effect if they fail, then clears the flag.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.virtual.switches.IVirtualSwitchesSocketRequester
import com.fenletor.android.mezzo.devicesList.useCase.ObserveVirtualSwitchUseCase
import com.fenletor.android.mezzo.model.VirtualSwitch
import com.fenletor.android.mezzo.mvi.mvi.VirtualSwitchesAction
import com.fenletor.android.mezzo.mvi.mvi.VirtualSwitchesEffect
import com.fenletor.android.mezzo.mvi.mvi.VirtualSwitchesState
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.grouppoparser.GroupProgramOptionsEnum
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineDispatcher

class VirtualSwitchesViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val virtualSwitchesSocketRequester: IVirtualSwitchesSocketRequester,
    private val poSocketRequester: IPoSocketRequester,
    private val observeVirtualSwitchUseCase: ObserveVirtualSwitchUseCase,
    private val hubProvider: HubProvider,
) : ViewModel(), ILoggable {
    /**
     * Every change goes through update, so the init collector and action coroutines can write
     * different fields without losing each other's edits.
     */
    private val _screenState = MutableStateFlow(VirtualSwitchesState(emptyList(), true, null))
    internal val screenState: StateFlow<VirtualSwitchesState> = _screenState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the UI collects the effect, and each
     * effect reaches only one collector.
     */
    private val _effect = Channel<VirtualSwitchesEffect>()
    internal val effect: Flow<VirtualSwitchesEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // After catch handles an error, the flow ends, so the list gets no more updates for
            // the life of this ViewModel.
            observeVirtualSwitchUseCase.getVirtualSwitchesFlow(dispatcher)
                .catch { e ->
                    log("Could not fetch virtual switches from DB", e)
                    val effect = VirtualSwitchesEffect.ShowError(
                        UiText.fromThrowable(e, R.string.unknown_error)
                    )
                    _effect.send(effect)
                }.collect { list ->
                    _screenState.update {
                        // Sorting keeps the screen in number order whatever order the source
                        // gives, so numbers 3, 1, 2 show as 1, 2, 3.
                        it.copy(switches = list.sortedBy { vs -> vs.number })
                    }
                }
        }
        // Runs in its own coroutine so the one-second wait does not hold up the list collector
        // above.
        viewModelScope.launch(dispatcher) {
            // Initial sync after a short delay
            delay(1.seconds)
            syncSwitches()
        }
    }

    /**
     * Whether the current hub is a NessCentral device of any generation.
     */
    fun isNessCentral(): Boolean {
        // A null hub or null type gives null, and comparing with true turns that into false.
        return hubProvider.getHub()?.type?.isNessCentralOrNessCentralGen2() == true
    }

    /**
     * Each call starts its own coroutine, so two quick actions can run at the same time.
     */
    fun processAction(action: VirtualSwitchesAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                VirtualSwitchesAction.Refresh -> syncSwitches()
                is VirtualSwitchesAction.ToggleSwitch -> {
                    toggleSwitch(action.switch)
                }
            }
        }
    }

    private suspend fun syncSwitches() {
        _screenState.update { it.copy(isRefreshing = true) }
        val result = try {
            val hub = hubProvider.getHub()
            val type = hub?.type
            // Only a present hub whose type is known and is not NessCentral takes the short path.
            // A missing hub, a missing type or a NessCentral hub also fetches the PO8702 group
            // options.
            val value = when (hub != null && type != null && !type.isNessCentralOrNessCentralGen2()) {
                true -> {
                    // Known non-NessCentral hubs only sync the switches themselves
                    virtualSwitchesSocketRequester.syncVirtualSwitches()
                }
                else -> {
                    virtualSwitchesSocketRequester.syncVirtualSwitches()
                    val pg8702eventResponse = poSocketRequester.getGroupPo(GroupProgramOptionsEnum.PO8702)
                    EventProcessing.processResponse(pg8702eventResponse)
                    Unit
                }
            }
            Result.Success(value)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that clearing viewModelScope still stops this coroutine
            // instead of reporting a sync error.
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { e ->
            log("Sync failed", e)
            val effect = VirtualSwitchesEffect.ShowError(
                UiText.StringResource(R.string.switches_sync_failed)
            )
            // send waits for a collector, so isRefreshing stays true until the UI has taken the
            // error.
            _effect.send(effect)
        }
        _screenState.update { it.copy(isRefreshing = false) }
    }

    private suspend fun toggleSwitch(vs: VirtualSwitch) {
        // Only one number is held. If two toggles overlap, the later one replaces it, and the
        // first to finish sets it back to null.
        _screenState.update { it.copy(switchInProgress = vs.number) }
        val result = try {
            // Wait a minimum delay before sending the new state
            delay(SET_SWITCH_MIN_DELAY)
            virtualSwitchesSocketRequester.setVirtualSwitch(
                vs.number,
                !vs.isOff,
            )
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { e ->
            log("Could not set virtual switch state", e)
            val effect = VirtualSwitchesEffect.ShowError(
                UiText.fromThrowable(e, R.string.unknown_error)
            )
            _effect.send(effect)
        }
        _screenState.update { it.copy(switchInProgress = null) }
    }

    companion object {
        /**
         * Every toggle waits this long before it sends anything, so switchInProgress stays set for
         * at least one second.
         */
        private val SET_SWITCH_MIN_DELAY = 1.seconds
    }
}
