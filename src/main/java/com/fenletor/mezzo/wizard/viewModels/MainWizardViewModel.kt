/*
 * Turns wizard screen actions into use-case calls. LeaveWizard runs at once on the caller's
 * thread. Start, stop, drop-connection and restore run as coroutines on the injected background
 * dispatcher inside viewModelScope. One-off results go back to the screen through a channel
 * exposed as a flow. Only restoring and a failed connection drop emit effects.
 */
package com.fenletor.mezzo.wizard.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.touchlab.kermit.Logger

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.wizard.useCases.MainWizardUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class MainWizardViewModel(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val useCase: MainWizardUseCase
) : ViewModel() {

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends the background
     * coroutine until the screen collects. receiveAsFlow hands each effect to a single collector.
     */
    private val _sideEffect: Channel<MainWizardEffect> = Channel()
    internal val sideEffect: Flow<MainWizardEffect> = _sideEffect.receiveAsFlow()

    fun processAction(action: MainWizardAction) {
        when (action) {
            MainWizardAction.LeaveWizard -> useCase.leaveWizard()
            MainWizardAction.StartWizard -> launchAsync {
                useCase.startWizard()
            }

            MainWizardAction.StopWizard -> launchAsync {
                useCase.stopWizard()
            }

            MainWizardAction.DropCurrentConnection -> launchAsync {
                dropCurrentConnection()
            }

            is MainWizardAction.RestoreWizard -> launchAsync {
                useCase.restoreWizard(action.wizard)
                // The effect is sent only after restoreWizard returns normally. If it throws, the
                // screen gets no effect.
                _sideEffect.send(
                    MainWizardEffect.RestoreWizard(
                        action.wizard.ssid,
                        action.wizard.wizardStatus,
                        action.wizard.isAdminWizard()
                    )
                )
            }
        }
    }

    /**
     * These coroutines are cancelled with viewModelScope when the ViewModel is cleared, so an
     * unfinished use-case call is abandoned.
     */
    private fun launchAsync(block: suspend () -> Unit) {
        viewModelScope.launch(backgroundDispatcher) {
            block()
        }
    }

    private suspend fun dropCurrentConnection() {
        val result = useCase.dropCurrentConnection()
        if (result is Result.Success) {
            Logger.i("Wizard started")
        }
        // Any failure carried by the result is logged, and the wizard is then ended through
        // FinishWizard.
        result.exceptionOrNull()?.let {
            Logger.e("Failure to start the Wizard", it)
            _sideEffect.send(MainWizardEffect.FinishWizard)
        }
    }
}
