/*
 * Runs the final admin wizard screen as a chain of use-case steps: refresh connection data, set
 * admin on the hub, update hub date, time and location, set admin on Sphere, sign in to the hub,
 * finish the wizard, add trusted Wifi, then run sync all. Each step raises the progress flag and,
 * on success, calls the next step in the same coroutine. A failure in any of the first six steps
 * stops the chain, clears progress and sends an error dialog effect that names the action which
 * resumes from that step. The last two steps only log failures and always end by sending
 * LeaveWizard.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.useCases.AdminCongratulationsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdminCongratulationsViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: AdminCongratulationsUseCase
): ViewModel() {
    /**
     * Starts with the next button enabled and no progress; the init block then fills in the user
     * name and the pin tip flag.
     */
    private val _screenState = MutableStateFlow(CongratulationsState(
        isNextButtonEnabled = true,
        isPinTipShowing = false,
        isProgressShowing = false,
    ))
    internal val screenState = _screenState.asStateFlow()

    private val _sideEffect = Channel<CongratulationsEffect>()
    /**
     * A default Channel has no buffer, so send suspends until a collector takes the effect, and
     * each effect reaches only one collector.
     */
    internal val sideEffect: Flow<CongratulationsEffect> = _sideEffect.receiveAsFlow()

    init {
        // updateState with userName and pin tip flag
        _screenState.update { state ->
            state.copy(
                userName = useCase.userName ?: "User",
                isPinTipShowing = useCase.needToShowPinTip
            )
        }
    }

    /**
     * Every call starts a new coroutine on the background dispatcher, and the action picks the
     * step the chain starts from. For example, a retry with UpdateAdminOnSphere runs Sphere admin,
     * hub sign-in, finish, trusted Wifi and sync, but skips the earlier steps.
     */
    fun processAction(action: CongratulationsAction) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                CongratulationsAction.NextButtonPressed -> refreshConnectionDataIfNecessary()
                CongratulationsAction.UpdateAdminOnHub -> updateAdminOnHub()
                CongratulationsAction.UpdateDateTimeLocationOnHub -> updateHubDateTimeLocation()
                CongratulationsAction.UpdateAdminOnSphere -> updateAdminOnSphere()
                CongratulationsAction.SignInToHub -> signInToHub()
                CongratulationsAction.FinishWizard -> finishWizard()
            }
        }
    }

    private suspend fun refreshConnectionDataIfNecessary() {
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        val result = useCase.refreshConnectionDataIfNecessary()
        if (result is Result.Success) {
            Logger.i("Connection data was refreshed")
            // A provisioned wizard skips the hub admin, date/time/location and Sphere admin steps
            // and goes straight to hub sign-in.
            if (useCase.isWizardProvisioned) signInToHub()
            else updateAdminOnHub()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Failure to update connection data", error)
            // Retrying with NextButtonPressed repeats the refresh and then takes the same
            // provisioned check again.
            removeProgressAndShowErrorDialog(CongratulationsAction.NextButtonPressed)
        }
    }

    private suspend fun updateAdminOnHub() {
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        val result = useCase.updateAdminOnHub()
        if (result is Result.Success) {
            Logger.i("Admin was updated on Hub")
            // Any failure further down the chain is handled inside that later step, so the dialog
            // always names the step that failed, not this one.
            updateHubDateTimeLocation()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Failure to set admin on Hub", error)
            removeProgressAndShowErrorDialog(CongratulationsAction.UpdateAdminOnHub)
        }
    }

    private suspend fun updateHubDateTimeLocation() {
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        val result = useCase.updateHubTimeLocation()
        if (result is Result.Success) {
            Logger.i("Time location was updated")
            updateAdminOnSphere()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Failure to update Hub date, time and location", error)
            // A failure here sends UpdateDateTimeLocationOnHub, so a retry starts again at the
            // time and location update without setting the hub admin a second time.
            removeProgressAndShowErrorDialog(CongratulationsAction.UpdateDateTimeLocationOnHub)
        }
    }


    private suspend fun updateAdminOnSphere() {
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        val result = useCase.updateAdminOnSphere()
        if (result is Result.Success) {
            Logger.i("Admin was updated on Sphere")
            signInToHub()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Failure to update Admin on Sphere", error)
            removeProgressAndShowErrorDialog(CongratulationsAction.UpdateAdminOnSphere)
        }
    }

    private suspend fun signInToHub() {
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        val result = useCase.signInToHub()
        if (result is Result.Success) {
            Logger.i("Access token Unit User was updated")
            finishWizard()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Failure to signIn to Hub", error)
            removeProgressAndShowErrorDialog(CongratulationsAction.SignInToHub)
        }
    }

    private suspend fun finishWizard() {
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        val result = useCase.finishWizard()
        if (result is Result.Success) {
            Logger.i("Sync Mezzo devices with Sphere completed")
            // Only a successful finish reaches the trusted Wifi step; a failed finish can be
            // retried with FinishWizard.
            addTrustedWifi()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.e("Failure to Sync Mezzo devices with Sphere", error)
            removeProgressAndShowErrorDialog(CongratulationsAction.FinishWizard)
        }
    }

    private suspend fun addTrustedWifi() {
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        // The result is checked only for an error, so success and failure both go on to the sync
        // step.
        val error = useCase.addTrustedWifi().exceptionOrNull()
        if (error != null) {
            // log about error
            Logger.e("Failure to add Trusted Wifi on Sphere", error)
            // continue to run sync all
        }
        runSyncAll()
    }

    private suspend fun runSyncAll() {
        // Progress stays visible through to LeaveWizard, because no branch here clears it.
        _screenState.update { state -> state.copy(isProgressShowing = true, isNextButtonEnabled = false) }
        val error = useCase.runSyncAll().exceptionOrNull()
        if (error != null) {
            // log about error
            Logger.e("Failure to syn all data", error)
            // continue to complete
        }
        // leave admin wizard
        _sideEffect.send(CongratulationsEffect.LeaveWizard)
    }


    private suspend fun removeProgressAndShowErrorDialog(action: CongratulationsAction) {
        // Progress is cleared and the button is enabled again before the dialog effect is sent, so
        // the screen can take input while the dialog offers the retry action.
        _screenState.update { state -> state.copy(isProgressShowing = false, isNextButtonEnabled = true) }
        _sideEffect.send(CongratulationsEffect.ShowErrorDialog(actionToRetry = action))
    }
}
