/*
 * Holds the requests-list screen state and turns user actions into state updates and one-time side
 * effects. On creation it looks up the current user type on the IO dispatcher. It subscribes to
 * the repository's request stream only when that type has approval rights, then clears the loading
 * flag and stores the type. Refresh actions are ignored until the type is known or when rights are
 * missing. Item clicks always emit a navigation event.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestsList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphereUsers.data.repository.UserRequestsRepository
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import com.fenletor.mezzo.sphereUsers.utils.haveRightsToApproveRequests

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RequestListViewModel(
    private val repository: UserRequestsRepository,
    private val usersRepository: UsersRepository,
): ViewModel() {
    private val _screenState: MutableStateFlow<RequestsScreenState> =
        MutableStateFlow(RequestsScreenState(isLoading = true, requestsList = listOf(), currentUserType = null))
    val screenState: StateFlow<RequestsScreenState> = _screenState.asStateFlow()

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and each event reaches
     * one collector only.
     */
    private val _sideEffect = Channel<SideEffect>()
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch {
            val userType = getCurrentUserType()
            if (userType.haveRightsToApproveRequests()) {
                subscribeToRepository()
            }
            // Runs after the subscription is launched, so isLoading can drop before the stream
            // emits. Users without rights keep the empty list.
            _screenState.emit(screenState.value.copy(isLoading = false, currentUserType = userType))
        }
    }

    fun dispatchAction(action: RequestAction) {
        viewModelScope.launch {
            if (action is RequestAction.ClickOnListItem) {
                _sideEffect.send(SideEffect.NavigateToRequestDetails(action.modelId))
                return@launch
            }
            // The type is null until init finishes, so a refresh dispatched earlier is dropped.
            val userType = screenState.value.currentUserType ?: return@launch
            if (!userType.haveRightsToApproveRequests()) return@launch
            _screenState.emit(screenState.value.copy(isLoading = true))
            // A failed refresh becomes an error event; isLoading is reset below either way.
            repository.refresh().exceptionOrNull()?.let {
                _sideEffect.send(SideEffect.Error(UiText.fromThrowable(it)))
            }
            _screenState.emit(screenState.value.copy(isLoading = false))
        }
    }

    private fun subscribeToRepository() {
        viewModelScope.launch {
            repository.loadRequests().collect { requests ->
                _screenState.emit(screenState.value.copy(requestsList = requests))
            }
        }
    }

    /**
     * Falls back to UNKNOWN when no current user is returned.
     */
    private suspend fun getCurrentUserType(): UserType = withContext(Dispatchers.IO) {
        usersRepository.getCurrentUser()?.type ?: UserType.UNKNOWN
    }
}
