/*
 * Builds the hub list screen's items from two live sources, the hubs from the interactor and the
 * stored wizards. Through combine, each new emission from either flow rebuilds the whole list.
 * Hubs come first and wizards after them, and a wizard whose serial equals a hub's serial is left
 * out. The mapping extensions pick an item type from activation and request states, and wizards
 * that fit no case are dropped.
 */
package com.fenletor.android.mezzo.mvi.useCase.hubList

import com.fenletor.android.mezzo.api.request.HubActivationStatus
import com.fenletor.android.mezzo.mvi.adapter.HubItemState
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.wizard.WizardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import android.util.Log
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestStatus
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.model.Wizard
import com.fenletor.android.mezzo.model.types.UserType

class GetHubWizardListUseCase(
    private val mezzoInteractor: IMezzoInteractor,
    private val wizardRepository: WizardRepository,
    private val hubProvider: HubProvider,
) {

    fun fetchHubList(): Flow<List<HubItemState>> {
        return combine(
            mezzoInteractor.fetchHubs(),
            wizardRepository.fetchWizards(),
        ) { mezzoList, wizards ->
            val hub = hubProvider.getHub()
            // This is true when a current hub exists and its activation is neither ACTIVATED nor
            // NOT_ACTIVATED. In that case every activated item hides its switch.
            val isDetailOfCurrentHubWithoutSerial =
                hubProvider.getHub() != null && hub?.activation != HubActivationStatus.ACTIVATED && hub?.activation != HubActivationStatus.NOT_ACTIVATED
            val mezzoHubs = mezzoList.map { it.toHubItemState(isDetailOfCurrentHubWithoutSerial) }
            // Wizards with a blank serial are always kept. A wizard with serial "A1" is dropped
            // when a hub with serial "A1" is in the list.
            val wizardsWithoutDuplication = wizards.filter { wizard ->
                wizard.serial.isBlank() || mezzoList.none { mezzo -> mezzo.serial == wizard.serial }
            }
            // mapNotNull removes wizards for which toHubItemState returned null.
            val wizardHubs = wizardsWithoutDuplication.mapNotNull { it.toHubItemState() }
            mezzoHubs + wizardHubs
        }
    }
}

internal fun Mezzo.toHubItemState(isCurrentHubActivating: Boolean): HubItemState {
    return if (isActivated) {
        // The switch shows only on a non-current hub while no current hub is activating. A null
        // unitUser falls back to NO_ACCESS, and only ADMIN or SUB_ADMIN makes the item editable.
        HubItemState.ActivatedHubItem(
            id = id,
            name = name,
            ssid = ssid,
            isSwitchVisible = !isCurrent && !isCurrentHubActivating,
            role = (unitUser?.role ?: UserType.NO_ACCESS).getRoleTitleRes(),
            isEditable = unitUser?.role == UserType.ADMIN
                    || unitUser?.role == UserType.SUB_ADMIN
        )
    } else {
        // Any activation other than ACTIVATED or NOT_ACTIVATED marks the item in progress. The
        // role title is always the admin one.
        HubItemState.NotActivatedHubItem(
            id = id,
            name = name,
            ssid = ssid,
            isCurrent = isCurrent,
            inProgress = activation != HubActivationStatus.ACTIVATED
                    && activation != HubActivationStatus.NOT_ACTIVATED,
            role = R.string.hub_role_admin
        )
    }
}

internal fun Wizard.toHubItemState(): HubItemState? {
    // The local copy lets the compiler smart-cast the status to non-null where it is passed as
    // wizardState.
    val adminWizardStatus = this.adminWizardStatus
    // Branch order matters. A SENT request with activation ACTIVATED skips the first branch and
    // reaches the third, which has the "sent" subtitle. A REJECTED request wins over
    // adminWizardStatus.
    return when {
        userWizardStatus == UserRequestStatus.SENT
                && activation != HubActivationStatus.ACTIVATED -> {

            HubItemState.RequestItem(
                id = id,
                name = ssid.orEmpty(),
                subtitle = R.string.mezzo_list_request_status_mezzo_not_activated
            )
        }

        userWizardStatus == UserRequestStatus.REJECTED -> {
            HubItemState.DeclinedRequestItem(
                id = id,
                name = ssid.orEmpty(),
                subtitle = R.string.hub_list_request_status_rejected
            )
        }

        userWizardStatus == UserRequestStatus.SENT -> {
            HubItemState.RequestItem(
                id = id,
                name = ssid.orEmpty(),
                subtitle = R.string.hub_list_request_status_sent
            )
        }

        adminWizardStatus != null -> {
            HubItemState.WizardItem(
                id = id,
                name = ssid.orEmpty(),
                subtitle = R.string.mezzo_list_wizard_not_completed,
                wizardState = adminWizardStatus
            )
        }

        else -> {
            // The null result makes fetchHubList drop this wizard from the list.
            Log.d("Wizard ot hub item state", "Unknown wizard item: $this")
            null
        }
    }
}


/**
 * ADMIN and SUB_ADMIN share the same admin title.
 */
private fun UserType.getRoleTitleRes(): Int = when (this) {
    UserType.ADMIN -> R.string.hub_role_admin
    UserType.SUB_ADMIN -> R.string.hub_role_admin
    UserType.FAMILY -> R.string.hub_role_family
    UserType.GUEST -> R.string.hub_role_guest
    UserType.NO_ACCESS -> R.string.hub_role_unknown
}
