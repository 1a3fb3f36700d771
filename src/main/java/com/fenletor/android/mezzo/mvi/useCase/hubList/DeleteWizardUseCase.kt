/*
 * Deletes a stored wizard, and reads one by id, running each repository or API call through
 * runWithContextAndCatch on the background dispatcher. deleteWizard removes a wizard with a blank
 * serial only from the local repository. Any other wizard is first deleted remotely through the
 * device API requester and then from the repository. Failures are logged with the original
 * exception, and callers get a generic localized internal-error message instead.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.model.Wizard
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.wizard.WizardRepository
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class DeleteWizardUseCase(private val wizardRepository: WizardRepository,
                          private val unitDeviceApiRequester: IUnitDeviceApiRequester,
                          private val backgroundDispatcher: CoroutineDispatcher,
                          private val stringProvider: StringProvider,
) : ILoggable {

    /**
     * A successful lookup is returned as it is, and its value may be null when no wizard has this
     * id. Only a failure is replaced by a Failure carrying the localized error text.
     */
    suspend fun getWizardById(id: Long) : Result<Wizard?> {
        val result = runWithContextAndCatch(backgroundDispatcher){
            wizardRepository.getWizardById(id)
        }
        result.exceptionOrNull()?.let {
            log("Could not get Wizard model with id:$id", it)
            return Result.Failure(Throwable(stringProvider.getString(R.string.wizard_internal_error)))
        }

        return result
    }

    suspend fun deleteWizard(id: Long) : Result<Unit> {
        return runWithContextAndCatch(backgroundDispatcher){
            val wizard = wizardRepository.getWizardById(id)
            // A missing wizard ends the block with an exception, so nothing is deleted.
            if (wizard == null) {
                log("Wizard with id $id not found")
                throw IllegalArgumentException("Wizard not found")
            }
            // Delete wizard with empty serial - only from DB
            if (wizard.serial.isBlank()) {
                log("Delete wizard with empty serial, id: $id")
                deleteWizardFromDB(wizard)
                // The labelled return leaves only the lambda, so the remote deletion below is
                // skipped.
                return@runWithContextAndCatch
            }
            // Remote deletion runs before local deletion. If it throws, the local record stays and
            // the error ends the whole block.
            deleteWizardFromSphere(wizard)
            deleteWizardFromDB(wizard)
        }
    }

    private suspend fun deleteWizardFromDB(wizard: Wizard) : Result<Unit> {
        val result = runWithContextAndCatch(backgroundDispatcher){
            wizardRepository.deleteWizard(wizard)
            log("Wizard with serial:${wizard.serial} was successfully deleted from DB")
        }

        result.exceptionOrNull()?.let {
            log("Could not delete Wizard model with serial:${wizard.serial}", it)
            // The original exception is only logged. The caller sees a new Throwable with the
            // localized message.
            throw Throwable(stringProvider.getString(R.string.wizard_internal_error))
        }

        return result
    }

    private suspend fun deleteWizardFromSphere(wizard: Wizard) : Result<Unit> {
        val result = runWithContextAndCatch(backgroundDispatcher){
            unitDeviceApiRequester.deleteWizard(wizard.serial)
            log("Wizard with serial:${wizard.serial} was successfully deleted from Sphere")
        }

        result.exceptionOrNull()?.let {
            log("Wizard with serial:${wizard.serial} wasn't deleted from Sphere", it)

            // The message is compared exactly against the constant. On a match the local record is
            // deleted here and the failed result is returned instead of being rethrown.
            if (it.message == ERROR_WIZARD_ON_SPHERE_IS_MISSING) {
                deleteWizardFromDB(wizard);
            } else {
                throw it
            }
        }

        return result
    }

    companion object {
        const val ERROR_WIZARD_ON_SPHERE_IS_MISSING = "undefined method `wizard_status' for nil:NilClass";
    }
}
