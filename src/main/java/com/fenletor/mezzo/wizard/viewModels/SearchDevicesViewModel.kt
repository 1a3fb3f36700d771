/*
 * Runs the device-search step: actions arrive through processAction, slow work runs on the
 * background dispatcher via launchAsync, and results leave either as screenState or as one-time
 * effects on sideEffect. A search starts as soon as the view model is created. An empty or failed
 * search sends the user to QR scanning. Picking a device either restores a stored wizard or starts
 * a new one.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel

import co.touchlab.kermit.Logger

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.viewModel.launchAsync
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.dtos.Device
import com.fenletor.mezzo.wizard.useCases.SearchDevicesUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

internal class SearchDevicesViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: SearchDevicesUseCase
): ViewModel() {

    private val _screenState = MutableStateFlow(SearchDevicesState(listOf(), false))
    internal val screenState: StateFlow<SearchDevicesState> = _screenState.asStateFlow()

    /**
     * Unlimited capacity, so trySend keeps an effect until a collector receives it.
     */
    private val _sideEffect = Channel<SearchDevicesEffect>(Channel.UNLIMITED)
    /**
     * receiveAsFlow gives each effect to only one collector, so two collectors would split the
     * effects rather than both getting every one.
     */
    internal val sideEffect: Flow<SearchDevicesEffect> = _sideEffect.receiveAsFlow()

    init {
        launchAsync(backgroundDispatcher) {
            searchDevices()
        }
    }

    fun processAction(action: SearchDevicesAction) {
        when(action) {
            is SearchDevicesAction.SearchDevices -> {
                val current = _screenState.value
                // Reading the state and then calling compareAndSet means repeated taps start only
                // one search: nothing is launched if a search is already running or if the state
                // changed between the read and the swap.
                if (!current.isInProgress && _screenState.compareAndSet(current, current.copy(isInProgress = true))) {
                    launchAsync(backgroundDispatcher) {
                        searchDevices()
                    }
                }
            }
            is SearchDevicesAction.DeviceSelected -> {
                launchAsync(backgroundDispatcher) {
                    // A stored wizard for this device takes priority; a new wizard is set up only
                    // when there is none.
                    val wizard = useCase.getWizardForRestore(action.device)
                    if (wizard != null) { _sideEffect.trySend(SearchDevicesEffect.RestoreWizard(wizard)) }
                    else initWizard(action.device)
                }
            }
            is SearchDevicesAction.CancelSearch -> {
                useCase.cancelSearch()
                _screenState.update { it.copy(isInProgress = false) }
            }
            is SearchDevicesAction.LeaveWizard -> {
                useCase.leaveWizard()
                _sideEffect.trySend(SearchDevicesEffect.LeaveWizard)
            }
            is SearchDevicesAction.MarkWizardAsWired -> {
                useCase.markWizardAsWired()
            }
        }
    }

    private suspend fun searchDevices() {
        // Set here as well because the search from init reaches this point without going through
        // the compareAndSet in processAction.
        _screenState.update { it.copy(isInProgress = true) }
        val result = useCase.searchDevices()
        if (result is Result.Success) {
            val devices = result.result
            _screenState.update { it.copy(devices = devices) }
            // Finding no devices falls back to QR scanning, just as a failed search does below.
            if (devices.isEmpty()) _sideEffect.trySend(SearchDevicesEffect.NavigateToQrScanScreen)
        }
        result.exceptionOrNull()?.let { exception ->
            Logger.e("Failure to search devices", exception)
            _sideEffect.trySend(SearchDevicesEffect.NavigateToQrScanScreen)
        }
        // Runs after both outcomes, so the flag is cleared whether the search succeeded or failed.
        _screenState.update { it.copy(isInProgress = false) }
    }

    private suspend fun initWizard(device: Device) {
        val result = useCase.initWizard(device)
        if (result is Result.Success) {
            _sideEffect.trySend(SearchDevicesEffect.NavigateToFirstConnectionScreen)
        }
        result.exceptionOrNull()?.let { exception ->
            Logger.e("Failure to init Wizard", exception)
            // The message is built from the exception, with a fixed text passed in as the
            // fallback.
            val message = UiText.fromThrowable(exception, "Failure to init Wizard")
            _sideEffect.trySend(SearchDevicesEffect.ShowMessage(message))
        }
    }
}
