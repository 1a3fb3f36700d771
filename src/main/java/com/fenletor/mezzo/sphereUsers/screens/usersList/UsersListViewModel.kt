/*
 * Holds the users list screen's state and its one-shot events. On creation it starts collecting
 * the repository's user flow, and each emission replaces the list and clears the loading flag. UI
 * actions run on the background dispatcher: Refresh sets the loading flag around
 * repository.refresh(), and list clicks emit a navigation event. Errors reach the UI as side
 * effects through a channel it collects.
 */
package com.fenletor.mezzo.sphereUsers.screens.usersList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UsersListViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    internal val repository: UsersRepository,
) : ViewModel() {

    /**
     * Starts in the loading state with an empty list until the repository flow emits for the first
     * time.
     */
    internal val _screenState = MutableStateFlow(
        UsersScreenState(
            isLoading = true,
            userList = emptyList()
        )
    )
    val screenState: StateFlow<UsersScreenState> = _screenState

    /**
     * The default rendezvous channel suspends send until the UI receives, so each event goes to
     * only one collector.
     */
    private val _sideEffect = Channel<SideEffect>()
    val sideEffect: Flow<SideEffect> = _sideEffect.receiveAsFlow()


    init {
        subscribeToRepository()
    }

    fun dispatchAction(action: UserAction) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                is UserAction.ClickOnListItem -> {
                    processClickOnListItem(action.isCurrent, action.modelId)
                }

                UserAction.Refresh -> {
                    _screenState.update { it.copy(isLoading = true) }
                    val result = repository.refresh()
                    result.exceptionOrNull()?.let {
                        Logger.e("Refresh users error", it)
                        _sideEffect.send(SideEffect.Error(UiText.fromThrowable(it)))
                    }
                    // Runs after both success and failure, so the spinner always stops once
                    // refresh returns.
                    _screenState.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    private fun subscribeToRepository() {
        viewModelScope.launch(backgroundDispatcher) {
            repository.loadUsers().collect { users ->
                _screenState.update {
                    it.copy(
                        isLoading = false,
                        userList = users
                    )
                }
            }
        }
    }

    internal suspend fun processClickOnListItem(isCurrent: Boolean, modelId: String) {
        // Reads the latest collected list; a click goes through only when some user there is
        // flagged current.
        val currentUserId = screenState.value.userList.find { it.isCurrent }?.sphereUserId
        if (currentUserId == null) {
            _sideEffect.send(
                SideEffect.Error(UiText.DynamicString("Current user not found"))
            )
            return
        }
        _sideEffect.send(
            SideEffect.NavigateToEditUser(
                modelId,
                isCurrent
            )
        )
    }
}
