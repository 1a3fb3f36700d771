/*
 * Carries firmware upgrade info together with a flag marking the update as forced.
 */
package com.fenletor.mezzo.firmwareUpgrade

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo

data class StartUpgradeAction(
    val firmwareUpgradeInfo: FirmwareUpgradeInfo,
    val isForceUpdateRequired: Boolean
)
