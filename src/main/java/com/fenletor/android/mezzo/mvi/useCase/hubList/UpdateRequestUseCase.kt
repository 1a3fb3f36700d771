/*
 * Marks the user request linked to a wizard as sent on the server, then queues background work for
 * that wizard. The wizard must carry a userRequestId before any network call is made. The work is
 * queued only after the patch call returns without throwing.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.androidService.UserRequestService
import com.fenletor.android.mezzo.api.request.userRequests.PatchUserRequest
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.wizard.WizardRepository
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import kotlinx.coroutines.CoroutineDispatcher

class UpdateRequestUseCase(
  private val wizardRepository: WizardRepository,
  private val userRequestApiRequester: IUserRequestsApiRequester,
  private val stringProvider: StringProvider,
  private val backgroundDispatcher: CoroutineDispatcher
): ILoggable {

  suspend fun updateUserRequest(wizardId: Long): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
    val wizard = wizardRepository.getWizardById(wizardId)

    val requestId = wizard?.userRequestId

    // A missing wizard and a wizard without a request id both end here, and the thrown exception
    // carries a localized message.
    if (requestId == null) {
      log("User request id was not found, wizard id: $wizardId")
      throw IllegalArgumentException(stringProvider.getString(R.string.wizard_no_user_request))
    }

    // If this patch throws, the exception leaves the block and the work below is not queued.
    userRequestApiRequester.patchUserRequestStatus(PatchUserRequest(requestId, "sent"))

    log("User Request with ID = $requestId was successfully patched on Sphere")

    // wizard cannot be null here, because a non-null requestId could only come from a non-null
    // wizard.
    UserRequestService.enqueueWork(appContext, wizard)
  }

}
