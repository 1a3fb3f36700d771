/*
 * Loads all user activities once, at construction, and exposes the outcome through a state flow
 * and a one-shot effect flow. State starts empty with progress on; the init coroutine fills the
 * list with DTOs on success or emits a message on failure, then turns progress off.
 */
package com.fenletor.android.mezzo.mvi.viewModel.hardware

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.db.provider.abstraction.UserActivityDatabase
import com.fenletor.android.mezzo.model.UserActivity
import com.fenletor.android.mezzo.mvi.mvi.hardware.UserActivityDto
import com.fenletor.android.mezzo.mvi.mvi.hardware.UserCloudActivityEffect
import com.fenletor.android.mezzo.mvi.mvi.hardware.UserCloudActivityUiState
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserCloudActivityViewModel(
    dispatcher: CoroutineDispatcher,
    private val database: UserActivityDatabase
) : ViewModel(), ILoggable {
    private val _state = MutableStateFlow(UserCloudActivityUiState(emptyList(), true))
    internal val state = _state.asStateFlow()

    /**
     * Default rendezvous channel: send suspends until the screen collects the effect, and
     * receiveAsFlow hands each effect to one collector only.
     */
    private val _effect = Channel<UserCloudActivityEffect>()
    internal val effect = _effect.receiveAsFlow()

    init {
        viewModelScope.launch(dispatcher) {
            // Cancellation is rethrown; any other error becomes a failed result
            val result: Result<List<UserActivity>> = try {
                Result.Success(database.all)
            } catch (e: Throwable) {
                // Rethrown so that clearing viewModelScope still cancels the load instead of
                // reporting it as an error.
                if (e is CancellationException) throw e
                Result.Failure(e)
            }
            if (result is Result.Success) {
                _state.update { state ->
                    state.copy(devices = result.result.map { UserActivityDto.from(it) })
                }
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                log("Error while getting all activities", error)
                // The error itself is only logged; the user sees the generic unknown-error text.
                _effect.send(UserCloudActivityEffect.ShowMessage(UiText.StringResource(R.string.unknown_error)))
            }
            // Runs on both paths, after any effect send has returned, so progress ends whether or
            // not the load succeeded.
            _state.update { state ->
                state.copy(isProgress = false)
            }
        }
    }
}
