/*
 * Runs the first-connection wizard for a hub. Each UI action starts a coroutine on the background
 * dispatcher, which calls the matching ConnectionUseCase step and turns its Result into one-shot
 * effects sent through a channel exposed as a Flow. Successful steps chain: starting the wizard
 * leads either to provisioned sign-in or to unit device creation, and a hub reset waits out a
 * countdown before starting the wizard again. Known error types become dialogs or navigation.
 * Other errors become an error dialog that carries the action to retry, so the UI can pass it back
 * to processAction.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.onFailure
import com.fenletor.mezzo.sharedCore.utils.onSuccess
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.errors.AdminOnHubAlreadyExistError
import com.fenletor.mezzo.wizard.errors.AdminOnSphereAlreadyExistError
import com.fenletor.mezzo.wizard.errors.DeviceNotFoundInLanError
import com.fenletor.mezzo.wizard.errors.MezzoAppRequiredError
import com.fenletor.mezzo.wizard.toTimerSeconds
import com.fenletor.mezzo.wizard.useCases.ConnectionUseCase
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionAction.CreateUnitDevice
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionAction.CreateUserRequestOnSphere
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionAction.ProvisionWizardSignIn
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionAction.ResetHub
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionAction.StartWizardFlow
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect.CancelResetTimer
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect.NavigateToAddressScreen
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect.NavigateToAdminCongratulationsScreen
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect.NavigateToUserCongratulationsScreen
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect.ShowAdminOnHubAlreadyExistDialog
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect.ShowMezzoAppRequiredDialog
import com.fenletor.mezzo.wizard.viewModels.FirstConnectionEffect.ShowResetTimer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ConnectionViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: ConnectionUseCase
) : ViewModel() {

    /**
     * Channel() has rendezvous capacity, so each send suspends the step's coroutine until a
     * collector takes the effect. With receiveAsFlow each effect goes to a single collector only,
     * not to every collector.
     */
    private val _sideEffect = Channel<FirstConnectionEffect>()
    internal val sideEffect: Flow<FirstConnectionEffect> = _sideEffect.receiveAsFlow()

    companion object {
        // With the one-second interval below, 240 ticks make a countdown of about four minutes.
        private const val DELAY_REBOOT_HUB_TOTAL_SECONDS = 240
        private const val INTERVAL_REBOOT_HUB_MILLISECONDS = 1_000L

        // Matched as a substring of the failure message in createUnitDeviceOnSphere, not compared
        // in full.
        private const val INCORRECT_SERIAL_ON_SPHERE_MESSAGE = "undefined method `serial_number' for nil:NilClass"
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so actions are not queued behind one
     * another. Two quick calls can run the same step at the same time. All of them are cancelled
     * when the ViewModel is cleared.
     */
    fun processAction(action: FirstConnectionAction) {
        viewModelScope.launch(backgroundDispatcher) {
            when (action) {
                StartWizardFlow -> startWizardFlow()
                CreateUnitDevice -> createUnitDeviceOnSphere()
                CreateUserRequestOnSphere -> createUserRequestOnSphere()
                ProvisionWizardSignIn -> provisionedWizardSignIn()
                ResetHub -> resetHub()
            }
        }
    }

    private suspend fun startWizardFlow() {
        useCase.startWizardFlow().onSuccess {
            Logger.i("Is Wizard provisioned:${it.isProvisioned}")
            // A provisioned wizard only needs the sign-in link; otherwise the unit device must
            // first be created on Sphere.
            if (it.isProvisioned) provisionedWizardSignIn() else createUnitDeviceOnSphere()
        }.onFailure {
            when (it) {
                is AdminOnSphereAlreadyExistError -> {
                    Logger.i("Admin on Sphere already exist. Sent user request")
                    // An existing Sphere admin means this user can only join by sending a user
                    // request, so the flow moves to that step.
                    createUserRequestOnSphere()
                }
                is AdminOnHubAlreadyExistError -> {
                    Logger.i("Admin on Hub already exist")
                    _sideEffect.send(ShowAdminOnHubAlreadyExistDialog)
                }
                is MezzoAppRequiredError -> {
                    Logger.i("Mezzo App required error")
                    _sideEffect.send(ShowMezzoAppRequiredDialog)
                }
                is DeviceNotFoundInLanError -> {
                    // The error's tryWireless flag decides whether to fall back to Wi-Fi selection
                    // or to show an error dialog that retries the LAN start.
                    if (it.tryWireless) {
                        Logger.i("Device not found in Lan. Switch to Wireless flow. ${it.message}")
                        _sideEffect.send(FirstConnectionEffect.NavigateToSelectWiFiScreen)
                    } else {
                        Logger.e("Device not found in Lan", it)
                        // The exception's own message is shown when present; otherwise the generic
                        // failure-to-connect string is used.
                        _sideEffect.send(
                            FirstConnectionEffect.ShowErrorDialog(
                                message = it.message?.let { message -> UiText.DynamicString(message) } ?: UiText.StringResource(R.string.new_wizard_error_failure_to_connect_to_device),
                                actionToRetry = StartWizardFlow
                            )
                        )
                    }
                }
                else -> {
                    Logger.e("Start Wizard flow error", it)
                    _sideEffect.send(
                        FirstConnectionEffect.ShowErrorDialog(
                            message = when {
                                // A message containing "Device is offline" gets the fixed
                                // cannot-connect string. Any other error goes through
                                // UiText.fromThrowable with the failure-to-connect string as the
                                // fallback resource.
                                it.message?.contains("Device is offline") == true -> UiText.StringResource(R.string.new_wizard_error_cannot_connect_to_device)
                                else -> UiText.fromThrowable(it, R.string.new_wizard_error_failure_to_connect_to_device)
                            },
                            actionToRetry = StartWizardFlow
                        )
                    )
                }
            }
        }
    }

    private suspend fun createUnitDeviceOnSphere() {
        useCase.createUnitDeviceOnSphere().onSuccess {
            _sideEffect.send(NavigateToAddressScreen)
        }.onFailure {
            Logger.e("Failure to create Unit Device on Sphere", it)
            _sideEffect.send(
                FirstConnectionEffect.ShowErrorDialog(
                    message = when {
                        // On a match, the localized serial-incorrect string is shown directly.
                        // Other failures go through UiText.fromThrowable, with that same string
                        // passed as the fallback.
                        it.message?.contains(INCORRECT_SERIAL_ON_SPHERE_MESSAGE) == true -> {
                            UiText.StringResource(R.string.new_wizard_error_serial_on_sphere_incorrect)
                        }
                        else -> UiText.fromThrowable(it, R.string.new_wizard_error_serial_on_sphere_incorrect)
                    },
                    actionToRetry = CreateUnitDevice
                )
            )
        }
    }

    private suspend fun createUserRequestOnSphere() {
        useCase.sendUserRequestOnSphere().onSuccess {
            Logger.i("User request has been sent")
            _sideEffect.send(NavigateToUserCongratulationsScreen)
        }.onFailure {
            Logger.e("Failure to create User Request on Sphere", it)
            // Unlike the other steps, this dialog shows the raw exception message, or fixed
            // English text when the message is null.
            _sideEffect.send(
                FirstConnectionEffect.ShowErrorDialog(
                    message = UiText.DynamicString(it.message ?: "Failure to create User Request on Sphere"),
                    actionToRetry = CreateUserRequestOnSphere
                )
            )
        }
    }

    private suspend fun provisionedWizardSignIn() {
        useCase.provisionWizardSignIn().onSuccess {
            Logger.i("Provision Wizard complete")
            _sideEffect.send(NavigateToAdminCongratulationsScreen)
        }.onFailure {
            Logger.e("Can't link Sphere user to provision Wizard", it)
            // The exception message, or an empty argument when it is null, fills the format
            // argument of the localized sign-in error string.
            _sideEffect.send(
                FirstConnectionEffect.ShowErrorDialog(
                    message = UiText.StringResource(R.string.new_wizard_error_provision_sign_in_error, it.message ?: ""),
                    actionToRetry = ProvisionWizardSignIn
                )
            )
        }
    }

    /**
     * withContext does not return until the async countdown child has finished or been cancelled,
     * so the timer never outlives this call.
     */
    private suspend fun resetHub(): Result<Unit> = withContext(backgroundDispatcher) {
        // Ticks the reboot countdown once per interval while the hub resets
        val delayJob = async {
            // seconds runs from 0 to 239. The delay comes before each send, so the first tick
            // appears one second after the reset starts.
            for (seconds in 0 until DELAY_REBOOT_HUB_TOTAL_SECONDS) {
                delay(INTERVAL_REBOOT_HUB_MILLISECONDS)
                _sideEffect.send(ShowResetTimer(seconds.toTimerSeconds(DELAY_REBOOT_HUB_TOTAL_SECONDS)))
            }
        }
        // The reset request runs while the countdown child keeps ticking in parallel.
        useCase.resetHub().onSuccess {
            Logger.i("Hub was reset successfully")
            // Even when the reset finishes early, the code waits for all 240 ticks, so the wizard
            // restarts only after roughly four minutes.
            delayJob.await()
            _sideEffect.send(CancelResetTimer)
            // The restart can chain on into sign-in, device creation or any of the error effects
            // above.
            startWizardFlow()
        }.onFailure {
            Logger.e("Reset Hub error", it)
            // Cancelling stops the remaining ticks at once. CancelResetTimer is then sent before
            // the retryable error dialog, so the timer is dismissed first.
            delayJob.cancel("Reset Hub error", it)
            _sideEffect.send(CancelResetTimer)
            _sideEffect.send(
                FirstConnectionEffect.ShowErrorDialog(
                    message = UiText.StringResource(R.string.new_wizard_error_failed_to_reset_device),
                    actionToRetry = ResetHub
                )
            )
        }
    }
}
