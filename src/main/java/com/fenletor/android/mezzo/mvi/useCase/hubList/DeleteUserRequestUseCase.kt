/*
 * Deletes the user request linked to a wizard, first on the server through the API requester and
 * then from the local wizard store, on the background dispatcher. Errors along the way are thrown
 * inside runWithContextAndCatch with localized messages from StringProvider, so the caller
 * receives a Result rather than an exception.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.wizard.WizardRepository
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class DeleteUserRequestUseCase(
    private val wizardRepository: WizardRepository,
    private val userRequestsApiRequester: IUserRequestsApiRequester,
    private val stringProvider: StringProvider,
    private val backgroundDispatcher: CoroutineDispatcher
): ILoggable {

    suspend fun deleteUserRequest(wizardId: Long): Result<Unit> =
        runWithContextAndCatch(backgroundDispatcher) {
            val wizard = wizardRepository.getWizardById(wizardId)

            // A missing wizard and a wizard without a request id both end here, before any network
            // call is made.
            val requestId = wizard?.userRequestId ?: kotlin.run {
                log("User request id was not found, wizard id: $wizardId")
                throw IllegalArgumentException(stringProvider.getString(R.string.wizard_no_user_request))
            }

            userRequestsApiRequester.deleteUserRequest(requestId)
            log("User request with id:$requestId was successfully deleted from sphere")

            // Runs only after the server delete succeeds, so a server error leaves the local row
            // in place. The returned Result is ignored here; only an error thrown from
            // deleteUserRequestFromDB makes this step fail.
            deleteUserRequestFromDB(requestId)
            log("User request with id:$requestId was successfully deleted from DB")
        }

    private suspend fun deleteUserRequestFromDB(requestId: String): Result<Unit> {
        val result = runWithContextAndCatch(backgroundDispatcher) {
            wizardRepository.deleteWizardByRequestId(requestId)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            log("Could not delete User request with id:$requestId", exception)
            throw Throwable(stringProvider.getString(R.string.wizard_internal_error))
        }
        return result
    }
}
