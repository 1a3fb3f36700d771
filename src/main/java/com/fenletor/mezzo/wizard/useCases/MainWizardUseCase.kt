/*
 * Thin layer over WizardInteractor for the wizard lifecycle. Only dropCurrentConnection is
 * suspending and runs through runWithContextAndCatch on the background dispatcher. The other
 * methods call the interactor directly on the caller's thread.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Wizard
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class MainWizardUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {

    /**
     * Starts the wizard and drops the current connection on the background dispatcher.
     */
    suspend fun dropCurrentConnection(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        wizardInteractor.startWizardAndDropCurrentConnection()
    }

    /**
     * Restores the given Wizard state
     */
    fun restoreWizard(wizard: Wizard) {
        wizardInteractor.restoreWizard(wizard)
    }

    fun startWizard() {
        // startWizard and stopWizard drive the same progress flag, setting it to true and false.
        wizardInteractor.setWizardProgress(true)
    }

    fun stopWizard() {
        wizardInteractor.setWizardProgress(false)
    }

    fun leaveWizard() {
        wizardInteractor.leaveWizard()
    }

}
