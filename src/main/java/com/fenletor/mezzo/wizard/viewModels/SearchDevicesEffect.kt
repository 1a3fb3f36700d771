/*
 * One-time events the device-search screen reacts to: moving to first-connection or QR-scan
 * screens, leaving or restoring a wizard, and showing messages.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.wizard.dtos.Wizard

internal sealed interface SearchDevicesEffect {
    object NavigateToFirstConnectionScreen : SearchDevicesEffect
    object NavigateToQrScanScreen : SearchDevicesEffect
    class ShowMessage(val message: UiText) : SearchDevicesEffect
    data class RestoreWizard(val wizard: Wizard) : SearchDevicesEffect
    object LeaveWizard : SearchDevicesEffect
}
