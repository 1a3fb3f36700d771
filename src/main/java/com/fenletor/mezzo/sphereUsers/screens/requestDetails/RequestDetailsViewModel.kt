/*
 * Loads one user request by id and lets the screen reject it, or approve it with a role,
 * publishing UI state as a StateFlow and one-off events through a channel. Loading starts in init,
 * and until it finishes request is null and dispatchAction ignores every action. Each action first
 * sets isInProgress. Reject and approve then call the repository: on success they send a
 * navigation event and leave isInProgress set, and on failure they log, send an error event and
 * clear the flag. PickRole only enables approval and clears the progress flag.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphereUsers.data.repository.UserRequestsRepository
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RequestDetailsViewModel(
    private val repository: UserRequestsRepository,
    private val modelId: String,
) : ViewModel() {

    private val _screenState: MutableStateFlow<RequestScreenState> = MutableStateFlow(RequestScreenState(true, false, null, false))

    val screenState: StateFlow<RequestScreenState> = _screenState.asStateFlow()

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector
     * receives. Through receiveAsFlow each event goes to one collector once and is not replayed to
     * a later one.
     */
    private val _sideEffect = Channel<SideEffect>()
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    init {
        subscribeToRepository()
    }
    fun dispatchAction(action: Action) {
        viewModelScope.launch {
            // Actions that arrive while request is still null are dropped without touching the
            // state.
            val model = screenState.value.request ?: return@launch
            _screenState.emit(screenState.value.copy(isInProgress = true))

            when(action) {
                Action.ClickOnReject -> {
                    rejectRequest(model)
                }
                is Action.ClickOnApprove -> {
                    val userRole = action.userRole
                    approveRequest(model, userRole)
                }
                is Action.PickRole -> {
                    _screenState.emit(screenState.value.copy(isApproveAvailable = true, isInProgress = false))
                }
            }
        }
    }
    private fun subscribeToRepository() {
        viewModelScope.launch {
            val model = repository.loadRequest(modelId)
            // Copies from screenState.value at the moment of emitting, so fields that changed
            // while loading are kept.
            _screenState.emit(screenState.value.copy(isLoading = false, request = model))
        }
    }

    private suspend fun rejectRequest(request: UserRequestModel) {
        val result =  repository.rejectRequest(request)

        result.onSuccess {
            _sideEffect.send(SideEffect.NavigateToRequestsList)
        }.onFailure { error ->
            Logger.e("Reject request error", error)
            _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
            _screenState.emit(screenState.value.copy(isInProgress = false))
        }
    }

    private suspend fun approveRequest(request: UserRequestModel, role: UserType) {
        val result =  repository.approveRequest(request, role)

        result.onSuccess {
            _sideEffect.send(SideEffect.NavigateToUsersList)
        }.onFailure { error ->
            Logger.e("Approve request error", error)
            _sideEffect.send(SideEffect.Error(UiText.fromThrowable(error)))
            _screenState.emit(screenState.value.copy(isInProgress = false))
        }
    }
}
