/*
 * Drives the Z-Wave settings screen by exposing a state flow with the hub's Z-Wave home id and the
 * open progress dialog, plus a one-shot effect stream for messages. On creation it follows the hub
 * flow to show the home id and asks the socket requester for the id to store in the database. Each
 * action from processAction runs in its own coroutine: it opens a dialog, calls the requester,
 * logs failures and usually shows a message, then closes the dialog. startExclude and stopExclude
 * share the isExcludeOn flag.
 */
package com.fenletor.android.mezzo.mvi.viewModel.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.ClientProvider
import com.fenletor.android.mezzo.api.connection.ConnectionState
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.mvi.mvi.menu.ZWaveSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.menu.ZWaveSettingsEffect
import com.fenletor.android.mezzo.mvi.mvi.menu.ZWaveSettingsState
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result

import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class ZWaveSettingsViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val requester: IZwaveSocketRequester,
    private val hubProvider: HubProvider,
    private val mezzoDatabase: IMezzoDataBase,
    private val clientProvider: ClientProvider,
) : ViewModel(), ILoggable {

    /**
     * Set true just before the exclude request and false by stopExclude; startExclude reads it
     * after its request ends to decide whether a failure is still shown.
     */
    private var isExcludeOn = false

    /**
     * Starts with the "not available" text so the label has a value before the hub flow supplies
     * an id.
     */
    private val _screenState =
        MutableStateFlow(
            ZWaveSettingsState(
                zWaveHomeId = UiText.StringResource(R.string.sphere_not_available),
                progressDialog = null
            )
        )
    internal val screenState: StateFlow<ZWaveSettingsState> = _screenState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until the screen collects, and receiveAsFlow hands each
     * effect to a single collector, so messages are not replayed.
     */
    private val _effect = Channel<ZWaveSettingsEffect>()
    internal val effect: Flow<ZWaveSettingsEffect> = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // Only overwrites the label when a hub is present and has a home id; otherwise the
            // previous value, at first the fallback text, stays.
            hubProvider.hubFlow
                .collect { mezzo ->
                    if (mezzo.isPresent && mezzo.get().zwaveHomeId != null) {
                        _screenState.update { state ->
                            state.copy(zWaveHomeId = UiText.DynamicString(requireNotNull(mezzo.get().zwaveHomeId)))
                        }
                    }
                }
        }
        viewModelScope.launch(dispatcher) {
            // Reads the id from the hub and stores it for the current hub; a failure is only
            // logged, never shown.
            val result = try {
                mezzoDatabase.updateCurrentMezzoHomeZWaveId(requester.getZWaveHomeId().text)
                Result.Success(Unit)
            } catch (e: Throwable) {
                // Cancellation is rethrown so clearing viewModelScope still ends the coroutine
                // instead of counting as a failure.
                if (e is CancellationException) throw e
                Result.Failure(e)
            }
            result.exceptionOrNull()?.let { error -> log("Failed to update ZWave home id", error) }
        }
    }

    fun processAction(action: ZWaveSettingsAction) {
        // Actions are not queued, so stopExclude can run while an earlier startExclude is still
        // waiting on its request.
        viewModelScope.launch(dispatcher) {
            when (action) {
                ZWaveSettingsAction.ExcludeModeClicked -> startExclude()
                ZWaveSettingsAction.StopExcludeMode -> stopExclude()
                ZWaveSettingsAction.ZWaveNetworkUpdateClicked -> zWaveNetworkUpdate()
                ZWaveSettingsAction.NetworkUpdate -> networkUpdate()
            }
        }
    }

    private suspend fun startExclude() {
        // When offline, no request is sent and no dialog opens; only the unavailable message is
        // emitted.
        if (clientProvider.state != ConnectionState.ONLINE) {
            _effect.send(ZWaveSettingsEffect.ShowMessage(UiText.StringResource(R.string.exclude_error_hab_is_unavailable)))
            return
        }
        _screenState.update { it.copy(progressDialog = ZWaveSettingsState.ProgressDialog.ExcludeDialog) }
        val result = try {
            isExcludeOn = true
            // The response goes to EventProcessing inside the try, so an exception there also
            // counts as a failure.
            Result.Success(requester.excludeModeOn().also { EventProcessing.processResponse(it) })
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        if (result is Result.Success) {
            _effect.send(ZWaveSettingsEffect.ShowMessage(UiText.StringResource(R.string.exclude_success)))
        }
        result.exceptionOrNull()?.let { error ->
            log("Start zWave exclude mode error. Is exclude:$isExcludeOn", error)
            // No error message if exclude mode was stopped meanwhile
            if (isExcludeOn) {
                // For example, if the user stops exclusion and the pending request then fails,
                // isExcludeOn is false here and the error is only logged.
                _effect.send(ZWaveSettingsEffect.ShowMessage(UiText.fromThrowable(error, R.string.unknown_error)))
            }
        }
        // Closes the dialog after success or failure; stopExclude may already have closed it.
        _screenState.update { it.copy(progressDialog = null) }
    }

    /**
     * Not suspending: it closes the dialog first so the screen reacts at once, then clears the
     * flag before cancelling on the hub.
     */
    private fun stopExclude() {
        _screenState.update { it.copy(progressDialog = null) }
        val result = try {
            isExcludeOn = false
            Result.Success(requester.cancelIncludeExclude())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { error ->
            log("Stop zWave exclude mode error. Is exclude:$isExcludeOn", error)
        }
    }

    private suspend fun zWaveNetworkUpdate() {
        _screenState.update { it.copy(progressDialog = ZWaveSettingsState.ProgressDialog.ZWaveNetworkUpdateDialog) }
        val result = try {
            // Waits one second with the dialog already open before sending the routing update.
            delay(1.seconds)
            Result.Success(requester.nodeNeighborRoutingUpdate(ALL_DEVICES_NUMBER))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { error ->
            log("Network routing update error", error)
            _effect.send(ZWaveSettingsEffect.ShowMessage(UiText.fromThrowable(error, R.string.unknown_error)))
        }
        _screenState.update { it.copy(progressDialog = null) }
    }

    /**
     * Same open, call, log and close pattern as zWaveNetworkUpdate, without the delay.
     */
    private suspend fun networkUpdate() {
        _screenState.update { it.copy(progressDialog = ZWaveSettingsState.ProgressDialog.NetworkUpdateDialog) }
        val result = try {
            Result.Success(requester.networkUpdate())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
        result.exceptionOrNull()?.let { error ->
            log("Network update error", error)
            _effect.send(ZWaveSettingsEffect.ShowMessage(UiText.fromThrowable(error, R.string.unknown_error)))
        }
        _screenState.update { it.copy(progressDialog = null) }
    }

    companion object {
        /**
         * Node number passed to nodeNeighborRoutingUpdate.
         */
        private const val ALL_DEVICES_NUMBER = 255L
    }
}
