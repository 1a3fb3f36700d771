package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.mvi.adapter.HubItemState
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.wizard.WizardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetHubWizardListUseCase(
    private val mezzoInteractor: IMezzoInteractor,
    private val wizardRepository: WizardRepository,
    private val hubProvider: HubProvider,
) {

    fun fetchHubList(): Flow<List<HubItemState>> {
        // Re-emits whenever either flow emits, and the current hub is read again each time.
        return combine(
            mezzoInteractor.fetchHubs(),
            wizardRepository.fetchWizards(),
        ) { mezzoList, wizards ->
            val hub = hubProvider.getHub()
            // True only when a current hub exists and its activation is neither ACTIVATED nor
            // NOT_ACTIVATED.
            val isDetailOfCurrentHubWithoutSerial =
                hubProvider.getHub() != null && hub?.activation != HubActivationStatus.ACTIVATED && hub?.activation != HubActivationStatus.NOT_ACTIVATED
            val mezzoHubs = mezzoList.map { toHubItemState(it, isDetailOfCurrentHubWithoutSerial) }
            // Drops wizards already listed as hubs. With hubs A and B and wizards A, "" and C, the
            // wizards "" and C remain.
            val wizardsWithoutDuplication = wizards.filter { wizard ->
                wizard.serial.isBlank() || mezzoList.none { mezzo -> mezzo.serial == wizard.serial }
            }
            val wizardHubs = wizardsWithoutDuplication.mapNotNull { toHubItemState(it) }
            // Hubs come first, followed by the wizards.
            mezzoHubs + wizardHubs
        }
    }
}
