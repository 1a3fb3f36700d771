/*
 * Maps arm-status flags to one UI arm state, checking the cases in priority order so the first
 * match wins.
 */
package com.fenletor.android.mezzo.utils

import com.fenletor.android.mezzo.model.utils.ArmStatuses
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

fun ArmStatuses.toUiArmStatus(
    hubProvider: HubProvider,
): UiArmStatus {
    return when {
        isAreaOneArmed && isAreaTwoArmed -> UiArmStatus.AllArmed
        // Only NessCentral hubs show a single armed area separately
        isAreaOneArmed && hubProvider.hub?.type?.isNessCentralOrNessCentralGen2() != true -> UiArmStatus.AllArmed
        // Area one alone reaches this case only on NessCentral hubs; with no hub, the case above
        // gives AllArmed.
        isAreaOneArmed -> UiArmStatus.AreaOneArmed
        isAreaTwoArmed -> UiArmStatus.AreaTwoArmed
        isHomeArmed -> UiArmStatus.PerimeterArmed
        else -> UiArmStatus.Disarmed
    }
}
