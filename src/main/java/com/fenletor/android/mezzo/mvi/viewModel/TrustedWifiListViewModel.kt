/*
 * Backs the trusted Wi-Fi list screen by merging the stored trusted networks with the home SSID
 * and router mode into one list of UI rows, and by applying add and delete requests from the UI.
 * The screen observes list and loading state through a StateFlow, while error messages reach it as
 * one-off effects through a channel. Add and delete both raise the loading flag around their use
 * case call, turn failures into messages, and ask the connection layer to reconnect when the
 * changed network is the current one. On creation it also refreshes the unit device list in the
 * background and only logs a failure.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.IAccessPolitics
import com.fenletor.android.mezzo.api.connection.ClientFacade
import com.fenletor.android.mezzo.api.connection.ConnectionCommand
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.helper.NetworkHelper
import com.fenletor.android.mezzo.mvi.mvi.TrustedWifiListAction
import com.fenletor.android.mezzo.mvi.mvi.TrustedWifiListEffect
import com.fenletor.android.mezzo.mvi.mvi.TrustedWifiListState
import com.fenletor.android.mezzo.mvi.mvi.WifiUiModel
import com.fenletor.android.mezzo.mvi.useCase.addDevice.GetProgramOptionUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.AddTrustedWifiUseCase
import com.fenletor.android.mezzo.mvi.useCase.trustedWifi.DeleteTrustedWifiUseCase
import com.fenletor.android.mezzo.mvp.model.trustedwifi.interactor.ITrustedWifiInteractor
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.toV3
import com.fenletor.android.mezzo.utils.programOptions.ProgramOption
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.isNotNullOrBlank
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

class TrustedWifiListViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: ITrustedWifiInteractor,
    private val unitDeviceApiRequester: IUnitDeviceApiRequester,
    private val addWifiUseCase: AddTrustedWifiUseCase,
    private val getProgramOptionUseCase: GetProgramOptionUseCase,
    private val deleteWifiUseCase: DeleteTrustedWifiUseCase,
    private val accessPolitics: IAccessPolitics
) : ViewModel(), ILoggable {

    /**
     * Starts with loading on and editing off; init then sets the permission, and the first
     * combined list clears the loading flag.
     */
    private val _screenState: MutableStateFlow<TrustedWifiListState> = MutableStateFlow(
        TrustedWifiListState(
            wifis = emptyList(),
            isLoading = true,
            canEdit = false
        )
    )
    internal val screenState: StateFlow<TrustedWifiListState> = _screenState.asStateFlow()

    /**
     * Each effect goes to a single collector, and send suspends until the screen receives it.
     */
    private val _effect = Channel<TrustedWifiListEffect>()
    val effect: Flow<TrustedWifiListEffect> = _effect.receiveAsFlow()


    init {
        _screenState.update {
            // Permission is read once at creation and never checked again while this instance
            // lives.
            it.copy(canEdit = accessPolitics.checkAccessPermission(AccessPermission.WIFI_EDIT))
        }

        viewModelScope.launch(dispatcher) {
            // combine emits only after all three sources have emitted once, then again on every
            // change of any of them, so loading stays on until each source has produced a value.
            combine(
                interactor.getTrustedWifisObservable().toV3().asFlow(),
                getProgramOptionUseCase.getProgramOptionFlow(ProgramOption.HomeSsid),
                getProgramOptionUseCase.getProgramOptionFlow(ProgramOption.RouterMode)
            ) { wifis, homeSsid, routerMode ->
                // In router modes the home network is always shown, but cannot be deleted
                if (homeSsid.isNotNullOrBlank() && (routerMode == 2 || routerMode == 1)) {
                    // Example: stored [A, B], home C, router mode 1 gives rows A and B (deletable)
                    // plus C appended last as not deletable.
                    val ssids = wifis.map { it.name }
                    // If home is already stored, say A, no extra row is added and toUiModel marks
                    // A not deletable.
                    if (!ssids.contains(homeSsid)) {
                        val model: WifiUiModel = WifiUiModel(homeSsid ?: "", canDelete = false)
                        return@combine wifis.map { toUiModel(it.name, homeSsid ?: "") } + model
                    }
                }
                // Outside router modes 1 and 2, or with a blank home SSID, only stored networks
                // are listed, though a stored home network is still not deletable.
                wifis.map { toUiModel(it.name, homeSsid ?: "") }
            }.collect { list ->
                _screenState.update { it.copy(wifis = list, isLoading = false) }
            }
        }

        // The result of this refresh is only logged and never changes the screen state.
        viewModelScope.launch(dispatcher) {
            val result: Result<Unit> = try {
                EventProcessing.processResponse(unitDeviceApiRequester.getUnitDevicesList())
                Result.Success(Unit)
            } catch (e: Throwable) {
                // Cancellation is rethrown so that clearing the ViewModel stops this coroutine
                // instead of it being logged as a failure.
                if (e is CancellationException) {
                    throw e
                }
                Result.Failure(e)
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                log("Couldn't update Unit devices", error)
            }
        }
    }

    fun processAction(action: TrustedWifiListAction) {
        // Each action runs in its own coroutine on the injected dispatcher.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is TrustedWifiListAction.DeleteWifi -> deleteTrustedWifi(action.wifiSsid)
                is TrustedWifiListAction.AddWifi -> addTrustedWifi(action.wifiSsid)
            }
        }
    }

    private suspend fun deleteTrustedWifi(ssid: String) {
        // Loading is raised before the call and lowered at the end whatever the outcome.
        _screenState.update { it.copy(isLoading = true) }
        val result = deleteWifiUseCase.deleteTrustedWifi(ssid)
        if (result is Result.Success) {
            log("Trusted Wifi:$ssid was successfully deleted")
            // Reconnect is attempted only after a successful delete.
            reconnect(ssid)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Error while deleting Trusted Wifi", error)
            val message = UiText.fromThrowable(error, R.string.unknown_error)
            // Because send waits for the screen to collect, the loading flag is only lowered once
            // the message is taken.
            _effect.send(TrustedWifiListEffect.ShowMessage(message))
        }
        _screenState.update { it.copy(isLoading = false) }
    }

    private suspend fun addTrustedWifi(ssid: String) {
        _screenState.update { it.copy(isLoading = true) }
        val result = addWifiUseCase.addNewTrustedWiFi(ssid)
        if (result is Result.Success) {
            log("Trusted Wifi:$ssid has been added")
            // Same rule as for delete: reconnect only after a successful add.
            reconnect(ssid)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            log("Unable to add trusted Wifi:$ssid", error)
            val message = UiText.fromThrowable(error, R.string.unknown_error)
            _effect.send(TrustedWifiListEffect.ShowMessage(message))
        }
        _screenState.update { it.copy(isLoading = false) }

    }

    // Changing the trusted list of the current network requires a reconnect to take effect
    private fun reconnect(wifiSsid: String) {
        // Networks other than the current one need no reconnect, since the change does not affect
        // the live connection.
        if (wifiSsid == NetworkHelper.getCurrentSSID()) {
            ClientFacade.addCommand(ConnectionCommand.RECONNECT)
        }
    }

    private fun toUiModel(ssid: String, homeWifi: String): WifiUiModel {
        // When no home SSID is set, homeWifi is empty, so every named network can be deleted.
        return WifiUiModel(ssid, canDelete = ssid != homeWifi)
    }
}
