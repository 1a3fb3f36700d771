/*
 * Runs a user's password change and reports it to the screen through a state flow holding the
 * in-progress flag and a channel of one-off side effects. Each save action starts a coroutine that
 * calls the repository with the stored user id. Success sends navigation carrying the model id,
 * and failure clears the flag and sends an error message.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.data.repository.UsersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val repository: UsersRepository,
    private val userId: Int,
    private val modelId: String
) : ViewModel() {

    private val _screenState = MutableStateFlow(ChangePasswordScreenState(false))
    val screenState: StateFlow<ChangePasswordScreenState> = _screenState.asStateFlow()

    /**
     * With the default rendezvous capacity, send suspends until a collector takes the effect.
     * receiveAsFlow delivers each effect to one collector only, and unlike the state flow it
     * replays nothing.
     */
    private val _sideEffects = Channel<SideEffect>()
    val sideEffects: Flow<SideEffect> = _sideEffects.receiveAsFlow()

    /**
     * Each call launches its own coroutine in viewModelScope, so the request is cancelled if the
     * view model is cleared.
     */
    fun dispatchAction(action: Action) {
        viewModelScope.launch {
            when (action) {
                is Action.ClickOnSave -> processChangePassword(
                    action.oldPass,
                    action.newPass
                )
            }
        }
    }

    private suspend fun processChangePassword(oldPassword: String, newPassword: String) {
        // copy(true) sets isInProgress, and only the failure branch below sets it back to false,
        // so after success it stays true.
        _screenState.emit(screenState.value.copy(true))
        val res = repository.changePassword(userId, oldPassword, newPassword)
        if (res is Result.Success) {
            _sideEffects.send(SideEffect.NavigateToEditUser(modelId))
        }
        res.exceptionOrNull()?.let { throwable ->
            Logger.e("Change password error", throwable)
            _screenState.emit(screenState.value.copy(false))
            // The backend reports a wrong old password only through this message text
            if (throwable.message == "The old password you entered is incorrect") {
                _sideEffects.send(
                    SideEffect.Error(
                        UiText.StringResource(
                            R.string.my_users_error_password_not_correct
                        )
                    )
                )
            } else {
                // Any other throwable goes to UiText.fromThrowable, including one whose message is
                // null and so never equals the text above.
                _sideEffects.send(SideEffect.Error(UiText.fromThrowable(throwable)))
            }
        }
    }
}
