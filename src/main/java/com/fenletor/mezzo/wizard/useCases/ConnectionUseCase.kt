/*
 * Runs the wizard's device checks on the background dispatcher and wraps the outcome in a Result,
 * so a thrown error comes back as a failure. startWizardFlow runs the interactor steps in order:
 * connect, validate, check the internet, then read firmware and serial. The provision status then
 * decides between an already provisioned admin, a refusal because an admin exists, and a fresh
 * setup. The other methods forward to the interactor; sign-in is followed by the admin and status
 * update.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.IsWizardProvisioned
import com.fenletor.mezzo.wizard.enums.ProvisionStatus
import com.fenletor.mezzo.wizard.errors.AdminOnHubAlreadyExistError
import com.fenletor.mezzo.wizard.errors.AdminOnSphereAlreadyExistError
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The first connection to the device: connect, check it, and find out whether it is already
 * provisioned for this account, or whether an admin exists (then the user sends a request instead).
 */
class ConnectionUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {

    suspend fun startWizardFlow(): Result<IsWizardProvisioned> = runWithContextAndCatch(backgroundDispatcher) {
        with(wizardInteractor) {
            connectToDevice()
            checkIsDeviceValid()
            checkInternetOnDevice()
            getDeviceFwAndSerial()
            // Only PROVISION_ADMIN counts as provisioned. Any other status except
            // SPHERE_USER_EXIST goes through the admin checks, sphere before hub, and a throw
            // there skips the status update below.
            val isProvisioned = when (checkProvisionStatus()) {
                ProvisionStatus.PROVISION_ADMIN -> true
                ProvisionStatus.SPHERE_USER_EXIST -> throw AdminOnSphereAlreadyExistError()
                else -> {
                    if (checkIsAdminOnSphereExist()) throw AdminOnSphereAlreadyExistError()
                    if (checkIsAdminOnHubExist()) throw AdminOnHubAlreadyExistError()
                    false
                }
            }
            // Reached only when no step threw, so the stored provision status is written only
            // after every check passed.
            updateWizardProvisionStatus(isProvisioned)
            IsWizardProvisioned(isProvisioned)
        }
    }

    suspend fun createUnitDeviceOnSphere(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        wizardInteractor.createUnitDeviceOnSphere()
    }

    suspend fun sendUserRequestOnSphere(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        wizardInteractor.sendUserRequestOnSphere()
    }

    suspend fun provisionWizardSignIn(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        wizardInteractor.provisionWizardSignIn()
        // Runs only after sign-in returns normally; if sign-in throws, the admin and status update
        // is skipped.
        wizardInteractor.provisionWizardUpdateAdminAndStatus()
    }

    suspend fun resetHub(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        wizardInteractor.resetHub()
    }
}
