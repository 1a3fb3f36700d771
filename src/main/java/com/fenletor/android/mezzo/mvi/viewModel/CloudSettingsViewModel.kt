/*
 * Turns the two confirmed cloud-settings actions, logout and account deletion, into chains of
 * suspend calls on a background dispatcher, and reports progress, errors and navigation to the
 * screen through a one-shot side-effect stream. Logout stops services and releases the device,
 * then revokes the token and clears data. Failures in the first two of those steps are only
 * logged, so the later steps still run. Deletion checks whether the user administers a hub,
 * deletes the user from the cloud when not, then stops services and reuses the same
 * revoke-and-clear step.
 */
package com.fenletor.android.mezzo.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsAction.ApproveDeleteAccount
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsAction.ApproveLogout
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsSideEffect
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsSideEffect.MoveToSplashActivity
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsSideEffect.ShowError
import com.fenletor.android.mezzo.mvi.mvi.CloudSettingsSideEffect.ShowProgressDialog
import com.fenletor.android.mezzo.mvi.useCase.DeleteAccountUseCase
import com.fenletor.android.mezzo.useCases.LogOutUseCase
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CloudSettingsViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val logOutUseCase: LogOutUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel(), ILoggable {

    /**
     * Created with default rendezvous capacity, so each send suspends until the screen receives
     * it. Effects arrive in order, are not replayed, and the chain waits while nothing collects.
     */
    private val _sideEffect = Channel<CloudSettingsSideEffect>()
    /**
     * With several collectors, each effect is received by only one of them.
     */
    val sideEffect: Flow<CloudSettingsSideEffect> = _sideEffect.receiveAsFlow()

    /**
     * The returned Job is a child of viewModelScope, so clearing the ViewModel cancels any chain
     * still running.
     */
    fun processAction(action: CloudSettingsAction): Job =
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                ApproveLogout -> logout()
                ApproveDeleteAccount -> onDeleteAccount()
            }
        }

    private suspend fun logout() {
        _sideEffect.send(ShowProgressDialog(true))
        val stopServicesAndReleaseMobileDeviceResult = logOutUseCase.stopServicesAndReleaseMobileDevice()
        stopServicesAndReleaseMobileDeviceResult.onSuccess { log("services have been stopped and mobile device has been released") }
        // The error is only logged, and logout goes on to token revocation either way.
        stopServicesAndReleaseMobileDeviceResult.exceptionOrNull()?.let {
            log("stop services and release mobile device error", it)
        }
        revokeAccessTokensAndCleanUp()
    }

    private suspend fun revokeAccessTokensAndCleanUp() {
        val revokeTokenResult = logOutUseCase.revokeAccessToken()
        // A failed revocation is logged but does not stop the data clean-up below.
        revokeTokenResult.onSuccess { log("access token has been revoked") }
        revokeTokenResult.exceptionOrNull()?.let {
            log("revoke token error", it)
        }
        val clearAppDataResult = logOutUseCase.cleanUpData()
        // Only the clean-up result decides the outcome. Both branches first hide the progress
        // dialog, then send either navigation or the error built from the throwable.
        clearAppDataResult.onSuccess {
            log("app data has been cleared")
            _sideEffect.send(ShowProgressDialog(false))
            _sideEffect.send(MoveToSplashActivity)
        }
        clearAppDataResult.onFailure {
            log("clearing app data error", it)
            _sideEffect.send(ShowProgressDialog(false))
            _sideEffect.send(ShowError(UiText.fromThrowable(it)))
        }
    }

    private suspend fun onDeleteAccount() {
        _sideEffect.send(CloudSettingsSideEffect.ShowDeleteProgressDialog(true))
        val checkIfUserAdminAndGetHubSsidResult = deleteAccountUseCase.checkIfUserAdminAndGetHubSsid()
        // A null ssid leads to cloud deletion. Any non-null ssid stops the flow before anything is
        // deleted.
        checkIfUserAdminAndGetHubSsidResult.onSuccess { hubsExistedWhereUserAdmin ->
            // A hub ssid is returned when the user administers a hub, which blocks the deletion
            if (null == hubsExistedWhereUserAdmin) {
                deleteOnSphere()
            } else {
                _sideEffect.send(CloudSettingsSideEffect.ShowDeleteProgressDialog(false))
                log("hub ssid $hubsExistedWhereUserAdmin")
                _sideEffect.send(CloudSettingsSideEffect.ShowDeleteAccountError(hubsExistedWhereUserAdmin))
            }
        }
        // This shows a generic message rather than the throwable's own text.
        checkIfUserAdminAndGetHubSsidResult.onFailure {
            log("Cannot check if user is admin", it)
            _sideEffect.send(CloudSettingsSideEffect.ShowDeleteProgressDialog(false))
            _sideEffect.send(ShowError(UiText.StringResource(R.string.unknown_error)))
        }
    }

    private suspend fun deleteOnSphere() {
        val result: Result<Unit> = deleteAccountUseCase.deleteUserFromSphere()
        result.onFailure {
            log("Delete user from cloud error", it)
            _sideEffect.send(CloudSettingsSideEffect.ShowDeleteProgressDialog(false))
            _sideEffect.send(ShowError(UiText.StringResource(R.string.unknown_error)))
        }
        // The delete dialog is hidden before logout starts. The later clean-up then sends a hide
        // for the regular dialog, which this path never showed.
        result.onSuccess {
            _sideEffect.send(CloudSettingsSideEffect.ShowDeleteProgressDialog(false))
            logoutAfterUserDeleting()
        }
    }

    private suspend fun logoutAfterUserDeleting() {
        // Unlike plain logout, this calls stopServices without releasing the device. A failure
        // here ends the chain, leaving the token unrevoked and the data in place after the cloud
        // user is already deleted.
        val result = logOutUseCase.stopServices()
        result.onSuccess { revokeAccessTokensAndCleanUp() }
        result.onFailure {
            log("Cannot stop services", it)
            _sideEffect.send(ShowError(UiText.StringResource(R.string.unknown_error)))
        }
    }
}
