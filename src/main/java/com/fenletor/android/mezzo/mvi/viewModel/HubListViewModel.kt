/*
 * Drives the hub list screen. It keeps a list-and-loading state that the UI observes, runs each
 * user action as a use-case call on the background dispatcher, and reports failures or navigation
 * as one-off side effects. The hub list in the state comes only from the fetchHubList collector
 * started at init. The loading flag is switched on and off around refresh and hub renaming.
 * Switching hubs chains several calls in a fixed order: switch, then either reconnect and reset
 * geofences or ask the UI for a full sync.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import android.database.SQLException

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.connection.Client
import com.fenletor.android.mezzo.devicesList.useCase.IsDeviceSyncRequiredUseCase
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.ReactivateGeofencesUseCase
import com.fenletor.android.mezzo.mvi.mvi.HubListAction
import com.fenletor.android.mezzo.mvi.mvi.HubListSideEffect
import com.fenletor.android.mezzo.mvi.mvi.HubListState
import com.fenletor.android.mezzo.mvi.useCase.hubList.DefaultGeofenceUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DeleteUserRequestUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.DeleteWizardUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.GetHubWizardListUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.SwitchHubUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.SyncHubWizardListUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateHubUseCase
import com.fenletor.android.mezzo.mvi.useCase.hubList.UpdateRequestUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HubListViewModel(
    private val getHubWizardListUseCase: GetHubWizardListUseCase,
    private val deleteUserRequestUseCase: DeleteUserRequestUseCase,
    private val updateUserRequestUseCase: UpdateRequestUseCase,
    private val deleteWizardUseCase: DeleteWizardUseCase,
    private val switchHubUseCase: SwitchHubUseCase,
    private val syncHubWizardUseCase: SyncHubWizardListUseCase,
    private val deviceFullSyncRequiredUseCase: IsDeviceSyncRequiredUseCase,
    private val defaultGeofenceUseCase: DefaultGeofenceUseCase,
    private val reactivateGeofencesUseCase: ReactivateGeofencesUseCase,
    private val updateHubUseCase: UpdateHubUseCase,
    private val backgroundDispatcher: CoroutineDispatcher,
) : ViewModel(), ILoggable {
    /**
     * Starts with an empty list and not loading. itemsList is replaced wholesale by the list
     * collector, while isLoading is only changed by refresh and updateHubName.
     */
    private val _screenState = MutableStateFlow(HubListState(emptyList(), false))
    val screenState = _screenState.asStateFlow()

    /**
     * This is a default rendezvous Channel, so each send suspends until the UI collects it.
     * receiveAsFlow hands each effect to a single collector, so an effect is shown once rather
     * than replayed like state.
     */
    private val _sideEffect = Channel<HubListSideEffect>()
    val sideEffect = _sideEffect.receiveAsFlow()

    init {
        // Refresh and list collection run in separate coroutines, so a slow sync does not delay
        // the list stream from filling the state.
        viewModelScope.launch(backgroundDispatcher) { refresh() }
        viewModelScope.launch(backgroundDispatcher) {
            getHubWizardListUseCase.fetchHubList().collect { hubList -> _screenState.update { state -> state.copy(itemsList = hubList) } }
        }
    }

    /**
     * Each call launches its own coroutine and returns its Job, so actions dispatched close
     * together can run at the same time, and their order is not guaranteed.
     */
    fun dispatchAction(action: HubListAction) = viewModelScope.launch(backgroundDispatcher) {
        when (action) {
            is HubListAction.Refresh -> refresh()
            is HubListAction.DeleteWizard -> deleteWizard(action.id)
            is HubListAction.ContinueWizard -> restoreWizard(action.id)
            is HubListAction.DeleteRequest -> deleteUserRequest(action.id)
            is HubListAction.ResendRequest -> updateUserRequest(action.id)
            is HubListAction.SwitchHub -> switchHub(action.id)
            // SyncCompleted carries no data, so it is matched as an object rather than with an is
            // check, and it only resets the geofence statuses.
            HubListAction.SyncCompleted -> updateGeofenceStatuses()
            is HubListAction.ChangeHubName -> updateHubName(action.id, action.newName)
        }
    }

    /**
     * The loading flag is set before the sync and cleared after it, whether the sync succeeds or
     * fails. Because send suspends, the flag stays true until the UI has taken the error message.
     */
    private suspend fun refresh() {
        _screenState.update { it.copy(isLoading = true) }
        syncHubWizardUseCase.syncHubsWizards().exceptionOrNull()?.let {
            log(message = "Error while syncing hubs and wizards", throwable = it)
            // An SQLException is shown as the fixed sync-failed string. Any other error is turned
            // into text from the throwable itself.
            val sideEffectError = when (it) {
                is SQLException -> UiText.StringResource(R.string.devices_sync_failed)
                else -> UiText.fromThrowable(it)
            }
            _sideEffect.send(HubListSideEffect.ShowMessage(sideEffectError))
        }
        _screenState.update { it.copy(isLoading = false) }
    }

    private suspend fun deleteWizard(id: Long) {
        deleteWizardUseCase.deleteWizard(id).exceptionOrNull()?.let {
            log("Delete wizard error", it)
            _sideEffect.send(HubListSideEffect.ShowMessage(UiText.fromThrowable(it)))
        }
    }

    private suspend fun updateUserRequest(id: Long) {
        updateUserRequestUseCase.updateUserRequest(id).exceptionOrNull()?.let {
            log("Update user request error", it)
            _sideEffect.send(HubListSideEffect.ShowMessage(UiText.fromThrowable(it)))
        }
    }

    private suspend fun deleteUserRequest(id: Long) {
        deleteUserRequestUseCase.deleteUserRequest(id).exceptionOrNull()?.let {
            log("Delete user request error", it)
            _sideEffect.send(HubListSideEffect.ShowMessage(UiText.fromThrowable(it)))
        }
    }

    /**
     * The switch dialog is shown first and hidden last on both the success and the failure path.
     * The failure path only adds an error message between those two steps.
     */
    private suspend fun switchHub(hubModelId: Long) {
        _sideEffect.send(HubListSideEffect.ShowSwitchDialog(true))
        val result = switchHubUseCase.switchHub(hubModelId)
        result.exceptionOrNull()?.let {
            log("Switch hub error", it)
            _sideEffect.send(HubListSideEffect.ShowMessage(UiText.fromThrowable(it)))
        }
        if (result is Result.Success) {
            // If no full sync is needed, the client is disconnected and connected again, geofences
            // are reactivated and their statuses reset, in that order. Otherwise the UI is asked
            // to start a full sync.
            if (deviceFullSyncRequiredUseCase.isFullSyncRequired().not()) {
                Client.getInstance().disconnect()
                Client.getInstance().connect()
                reactivateGeofencesUseCase.reactivateOnBackground()
                updateGeofenceStatuses()
            } else _sideEffect.send(HubListSideEffect.StartFullSync)
        }
        _sideEffect.send(HubListSideEffect.ShowSwitchDialog(false))
    }

    /**
     * The wizard is looked up through the delete-wizard use case. An error and a missing wizard
     * both show a message and return early, so MoveToWizard is sent only for a wizard that was
     * found.
     */
    private suspend fun restoreWizard(wizardId: Long) {
        val result = deleteWizardUseCase.getWizardById(wizardId)
        result.exceptionOrNull()?.let {
            log("Get wizard by id error", it)
            _sideEffect.send(HubListSideEffect.ShowMessage(UiText.fromThrowable(it)))
            return
        }
        val wizard = result.getOrNull()
        if (wizard == null) {
            log("Wizard with id $wizardId not found")
            _sideEffect.send(HubListSideEffect.ShowMessage(UiText.fromThrowable(Throwable("Wizard not found"))))
            return
        }
        _sideEffect.send(HubListSideEffect.MoveToWizard(wizard.toFeatureWizard()))
    }

    /**
     * Success is only logged. A failure is logged and also shown to the user.
     */
    private suspend fun updateGeofenceStatuses() {
        val result = defaultGeofenceUseCase.defaultStatusForAllGeoForCurrentMezzo()
        if (result is Result.Success) log("Cleared geofences statuses")
        result.exceptionOrNull()?.let {
            log("Update geofence statuses error", it)
            _sideEffect.send(HubListSideEffect.ShowMessage(UiText.fromThrowable(it)))
        }
    }

    /**
     * A failed rename is only logged, and no message is sent to the UI, unlike the other actions.
     * The loading flag is cleared either way.
     */
    private suspend fun updateHubName(id: Long, newName: String) {
        _screenState.update { state -> state.copy(isLoading = true) }
        val result = updateHubUseCase.updateHubName(modelId = id, newHubName = newName)
        if (result is Result.Success) log(message = "Hub name with id: $id was updated to: $newName")
        result.exceptionOrNull()?.let { throwable -> log(message = "Update hub name with id: $id error", throwable = throwable) }
        _screenState.update { state -> state.copy(isLoading = false) }
    }
}
