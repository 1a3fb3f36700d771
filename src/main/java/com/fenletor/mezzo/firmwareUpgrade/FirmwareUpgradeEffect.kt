/*
 * Lists the one-off events the firmware upgrade screen reacts to: success, dismissal, or a failure
 * that carries a reason and the upgrade details it concerns.
 */
package com.fenletor.mezzo.firmwareUpgrade

import com.fenletor.mezzo.firmwareUpgrade.dtos.FirmwareUpgradeInfo
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed class FirmwareUpgradeEffect {
    object UpgradeSuccess : FirmwareUpgradeEffect()
    class UpgradeFailure(val reason: Reason, val firmwareUpgradeInfo: FirmwareUpgradeInfo) : FirmwareUpgradeEffect() {
        /**
         * Each reason gets its message from a default constructor argument, so callers can create
         * it with no arguments.
         */
        interface Reason {
            val message: UiText

            class DefaultError(
                override val message: UiText = UiText.StringResource(R.string.fw_upgrade_info_failure)
            ): Reason

            class UpdateIsNotRequiredError(
                override val message: UiText = UiText.StringResource(R.string.fw_upgrade_upgrade_is_not_required)
            ): Reason
        }
    }

    object Dismiss: FirmwareUpgradeEffect()
}
