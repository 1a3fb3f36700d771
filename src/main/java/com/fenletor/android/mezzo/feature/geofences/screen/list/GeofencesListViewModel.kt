/*
 * Holds the list screen as one StateFlow plus a channel of one-off side effects. init starts two
 * collectors, for the repository's geofences and the sensitivity mode, then a first sync.
 * dispatchAction turns each action into a state update, a repository call or an effect. Expanded
 * rows live in a local id set and are reapplied whenever the list changes, so a repository update
 * doesn't collapse them.
 */
package com.fenletor.android.mezzo.feature.geofences.screen.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.AccessPolitics
import com.fenletor.android.mezzo.feature.geofences.data.repository.GeofencesRepository
import com.fenletor.android.mezzo.feature.geofences.domain.model.GeofenceUIModel
import com.fenletor.android.mezzo.feature.geofences.domain.useCase.GeofenceSensitivitySettingsUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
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

/**
 * The geofences of the current hub: synced with the hub on open and on refresh; a row expands to
 * its details, and, for a user who may edit geofences, to its edit and delete buttons.
 */
class GeofencesListViewModel(
    private val repository: GeofencesRepository,
    private val sensitivitySettingsUseCase: GeofenceSensitivitySettingsUseCase,
    private val backgroundDispatcher: CoroutineDispatcher
) : ViewModel(), ILoggable {

    /**
     * canEdit is read once, when the view model is created. The mode starts from the flow's
     * current value, so the first state has it before the collector runs.
     */
    private val _state = MutableStateFlow(
        GeofencesListScreenState(
            isProgress = false,
            geofences = emptyList(),
            isAvailable = true,
            canEdit = AccessPolitics.getInstance().checkAccessPermission(AccessPermission.GEOFENCES_EDIT),
            geoSensitivityMode = sensitivitySettingsUseCase.geoSensitivityModeFlow.value
        )
    )
    val state: StateFlow<GeofencesListScreenState> = _state.asStateFlow()

    /**
     * The buffer holds effects while no one is collecting. receiveAsFlow hands each effect to a
     * single collector only.
     */
    private val _sideEffects = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffects: Flow<SideEffect> = _sideEffects.receiveAsFlow()

    /**
     * Rows keep their expanded state across list updates.
     */
    private val expandedIds = mutableSetOf<Long>()

    init {
        viewModelScope.launch {
            // Each new list from the repository is re-marked from expandedIds, which replaces any
            // expansion state it arrives with.
            repository.observeAllGeofences().collect { geofences ->
                _state.update { it.copy(geofences = geofences.map { model -> model.withExpansion() }) }
            }
        }
        viewModelScope.launch {
            sensitivitySettingsUseCase.geoSensitivityModeFlow.collect { mode ->
                _state.update { it.copy(geoSensitivityMode = mode) }
            }
        }
        sync()
    }

    fun dispatchAction(action: Action) {
        when (action) {
            Action.Refresh -> sync()
            Action.ClickOnAddButton -> sendEffect(SideEffect.NavigateToAddGeofence)
            Action.ClickOnGeoSensitivitySettings ->
                sendEffect(SideEffect.OpenSensitivitySettingsDialog(_state.value.geoSensitivityMode))
            is Action.ChangeGeofenceSensitivityMode -> viewModelScope.launch(backgroundDispatcher) {
                // The new mode reaches the state through the mode collector in init, not through
                // this call.
                sensitivitySettingsUseCase.changeGeofenceSensitivityMode(action.mode)
            }
            is Action.ClickOnListItem -> geofenceAt(action.position)?.let { toggleExpansion(it.id) }
            is Action.EditButtonPressed -> geofenceAt(action.position)?.let {
                sendEffect(SideEffect.NavigateToEditGeofence(it.id.toString()))
            }
            is Action.DeleteButtonPressed -> geofenceAt(action.position)?.let { delete(it) }
        }
    }

    private fun sync() {
        viewModelScope.launch {
            // The refreshed list is not read from the result. It arrives through the
            // observeAllGeofences collector, and the result is only checked for failure.
            _state.update { it.copy(isProgress = true) }
            val result = repository.sync()
            _state.update { it.copy(isProgress = false) }
            if (result is Result.Failure) showError(result.error)
        }
    }

    private fun delete(geofence: GeofenceUIModel) {
        viewModelScope.launch {
            // The row's buttons stay disabled while the removal runs, and are enabled again
            // whatever the result.
            setButtonsDisabled(geofence.id, true)
            val result = repository.removeGeofence(geofence.id)
            setButtonsDisabled(geofence.id, false)
            if (result is Result.Failure) showError(result.error)
        }
    }

    private fun toggleExpansion(id: Long) {
        // remove returns false when the id was not there, and the id is then added. With {3},
        // clicking 3 gives {} and clicking 5 gives {3, 5}.
        if (!expandedIds.remove(id)) expandedIds.add(id)
        _state.update { state -> state.copy(geofences = state.geofences.map { it.withExpansion() }) }
    }

    private fun setButtonsDisabled(id: Long, isDisabled: Boolean) {
        _state.update { state ->
            state.copy(geofences = state.geofences.map { if (it.id == id) it.copy(isDisableButtons = isDisabled) else it })
        }
    }

    /**
     * isExpanded comes only from the set.
     */
    private fun GeofenceUIModel.withExpansion() = copy(isExpanded = id in expandedIds)

    private fun geofenceAt(position: Int): GeofenceUIModel? = _state.value.geofences.getOrNull(position)

    private fun showError(error: Throwable) {
        log("Geofences error", error)
        sendEffect(SideEffect.Error(UiText.fromThrowable(error)))
    }

    private fun sendEffect(effect: SideEffect) {
        // When the buffer is full, trySend fails and the effect is dropped without an error.
        _sideEffects.trySend(effect)
    }
}
