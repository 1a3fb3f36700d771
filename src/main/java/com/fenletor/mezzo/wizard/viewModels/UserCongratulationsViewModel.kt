/*
 * Holds the user congratulations screen's state and sends it one-shot effects. On creation it
 * loads the request info in the background, then fills in a welcome title and a message chosen by
 * whether the hub is activated. The Finish button stays disabled until that load ends, whether it
 * succeeded or failed. Finish tries to start the request service and then asks the screen to close
 * the wizard, even if the start failed.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.useCases.UserCongratulationsUseCase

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
 * The screen a user (not the admin) reaches after sending an access request for the hub: it shows
 * whether the hub is activated and, on Finish, starts the service that waits for the answer.
 */
internal class UserCongratulationsViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: UserCongratulationsUseCase
) : ViewModel() {

    /**
     * Initial state shown until loadInfo ends; Finish starts disabled and is enabled by loadInfo
     * on both success and failure.
     */
    private val _screenState = MutableStateFlow(
        UserCongratulationsState(
            title = UiText.StringResource(R.string.new_wizard_title_congratulations),
            message = UiText.DynamicString(""),
            imageResId = android.R.drawable.ic_dialog_info,
            isFinishButtonEnabled = false
        )
    )
    internal val screenState: StateFlow<UserCongratulationsState> = _screenState.asStateFlow()

    /**
     * A channel delivers each effect once to the collecting screen, and send suspends until it is
     * received, unlike state, which is replayed.
     */
    private val _sideEffect = Channel<UserCongratulationsEffect>()
    internal val sideEffect: Flow<UserCongratulationsEffect> = _sideEffect.receiveAsFlow()

    init {
        viewModelScope.launch(backgroundDispatcher) { loadInfo() }
    }

    fun processAction(action: UserCongratulationsAction) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                UserCongratulationsAction.Finish -> finish()
            }
        }
    }

    private suspend fun loadInfo() {
        val result = useCase.getInfo()
        if (result is Result.Success) {
            val info = result.result
            // Example: info with isHubActivated false and a device SSID gives the not-activated
            // request message naming that SSID. A null info keeps the current title and message
            // but still enables Finish.
            _screenState.update {
                it.copy(
                    title = if (info != null) UiText.StringResource(R.string.new_wizard_welcome_user, info.userName) else it.title,
                    message = when {
                        info == null -> it.message
                        info.isHubActivated -> UiText.StringResource(R.string.new_wizard_user_request_sent, info.deviceSsid)
                        else -> UiText.StringResource(R.string.new_wizard_user_request_sent_hub_not_activated, info.deviceSsid)
                    },
                    isFinishButtonEnabled = true
                )
            }
        }
        // On failure Finish is enabled as well, and the screen gets an error text taken from the
        // throwable, with the unexpected-error string as the fallback.
        result.exceptionOrNull()?.let {
            Logger.e("Cannot load the user request data", it)
            _screenState.update { state -> state.copy(isFinishButtonEnabled = true) }
            _sideEffect.send(UserCongratulationsEffect.ShowMessage(UiText.fromThrowable(it, R.string.new_wizard_error_unexpected_error)))
        }
    }

    private suspend fun finish() {
        // A failed service start is only logged; FinishWizard is sent either way.
        useCase.startUserRequestService().exceptionOrNull()?.let {
            Logger.e("Cannot start the user request service", it)
        }
        _sideEffect.send(UserCongratulationsEffect.FinishWizard)
    }
}
