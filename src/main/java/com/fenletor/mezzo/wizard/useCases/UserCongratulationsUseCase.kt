/*
 * Backs the wizard's congratulations step: it reads the interactor's userFlowUiData and starts the
 * user request service, each on backgroundDispatcher with the outcome wrapped in a Result.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.UserFlowUiData
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

internal class UserCongratulationsUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {

    suspend fun getInfo(): Result<UserFlowUiData?> =
        backgroundDispatcher.runWithContextAndCatch {
            // The value may be null, and the nullable Result type carries that through to the
            // caller.
            wizardInteractor.userFlowUiData
        }

    suspend fun startUserRequestService(): Result<Unit> =
        backgroundDispatcher.runWithContextAndCatch {
            wizardInteractor.startUserRequestService()
        }
}
