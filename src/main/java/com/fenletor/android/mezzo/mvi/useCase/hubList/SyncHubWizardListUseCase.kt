/*
 * Refreshes hubs and wizards from the server, then reconciles the local wizard records. It
 * processes the unit-device list, merges wizards built from unit devices and user requests, and
 * nulls request data on local wizards the server no longer returns. It then deletes wizards whose
 * serial matches a hub and enqueues UserRequestService work for wizards still pending. The steps
 * read and write wizardRepository in turn, so their order matters.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.androidService.UserRequestService
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.model.WizardStatus
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUserRequestsApiRequester
import com.fenletor.android.mezzo.api.response.WizardSyncResponse
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestStatus
import com.fenletor.android.mezzo.model.Wizard
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.wizard.WizardRepository
import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch

import kotlinx.coroutines.CoroutineDispatcher

class SyncHubWizardListUseCase(
    private val unitDeviceApiRequester: IUnitDeviceApiRequester,
    private val userRequestApiRequester: IUserRequestsApiRequester,
    private val wizardRepository: WizardRepository,
    private val hubProvider: HubProvider,
    private val mezzoInteractor: IMezzoInteractor,
    private val backgroundDispatcher: CoroutineDispatcher
) : ILoggable {

    suspend fun syncHubsWizards(): Result<Unit> = runWithContextAndCatch(backgroundDispatcher) {
        EventProcessing.processResponse(unitDeviceApiRequester.getUnitDevicesList())
        log("Hub list sync completed")
        // syncWizards runs after the hub list is processed; its response is both processed and
        // reused below as the set of serials the server still knows.
        val wizardResponse = syncWizards()
        EventProcessing.processResponse(wizardResponse)
        log("Wizard list sync completed")
        // Runs before the enqueue loop so that wizards missing from the server have a null status
        // and are skipped there.
        removeRedundantUserRequests(wizardResponse.wizards)
        removeWizardsWithCompletedHubs()
        val wizards = wizardRepository.getWizardList()
        for (wizard in wizards) {
            val wizardProgress = wizard.userWizardStatus
            // Only a non-null status that is neither APPROVED nor REJECTED counts as pending; for
            // example, a wizard with a null or APPROVED status gets no work enqueued.
            if (wizardProgress != null
                && wizardProgress != UserRequestStatus.APPROVED
                && wizardProgress != UserRequestStatus.REJECTED
            ) {
                UserRequestService.enqueueWork(appContext, wizard)
            }
        }
    }

    private fun syncWizards(): WizardSyncResponse {
        val unitDevicesResponse =
            // Without a current hub, load unit devices without unit user info
            if (hubProvider.getHub() == null) unitDeviceApiRequester.getUnitDeviceWithoutUnitUserList()
            else unitDeviceApiRequester.getUnitDevicesList()
        val userRequestsResponse = userRequestApiRequester.getUserRequestList()

        val wizardsFromUnitDevices = unitDevicesResponse.unitDevices
            .mapNotNull {
                // Unit devices with wizardStatus UNIT_ADMIN_CREATED yield no wizard.
                if (it.wizardStatus != WizardStatus.UNIT_ADMIN_CREATED) Wizard().fromUnitDevice(it) else null
            }
        val wizardsFromUserRequests = userRequestsResponse.userRequests
            .mapNotNull {
                // Approved user requests are dropped, while rejected ones still become wizards.
                if (it.status != UserRequestStatus.APPROVED) Wizard().fromUserRequest(it) else null
            }

        return WizardSyncResponse((wizardsFromUnitDevices + wizardsFromUserRequests).toMutableList())
    }

    private fun removeRedundantUserRequests(wizards: List<Wizard>) {
        // Selects local wizards whose serial matches no received wizard; with local serial A and
        // received serials B and C, A's request id and status are nulled and persisted.
        wizardRepository.getWizardList()
            .filter { localWizard ->
                // Filter not received wizards
                wizards.any { receivedWizard -> receivedWizard.serial == localWizard.serial }
                    .not()
            }
            .forEach { localWizard ->
                localWizard.userRequestId = null
                localWizard.userWizardStatus = null
                localWizard.updateDb()
            }
    }

    /**
     * Removes wizards whose serial matches a hub already in the hub list.
     * */
    private fun removeWizardsWithCompletedHubs() {
        // Hub serials are read once before filtering; wizards with a blank serial are never
        // deleted, even if a hub has a blank serial.
        val localCompletedHubSerials = mezzoInteractor.getHubList().map { it.serial }
        wizardRepository.getWizardList()
            .filter { localWizard ->
                localWizard.serial.isNotBlank()
                        && localCompletedHubSerials.contains(localWizard.serial)
            }
            .forEach { wizard -> wizardRepository.deleteWizard(wizard) }
    }
}
