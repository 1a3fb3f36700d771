/*
 * Effects for the QR scan screen: show a message, move to first connection, or restore an existing
 * wizard.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer
import com.fenletor.mezzo.wizard.dtos.Wizard

internal sealed interface ScanQrCodeEffect {
    /**
     * Implements UiTextContainer so shared UI code can read message.
     */
    class ShowMessage(override val message: UiText) : ScanQrCodeEffect, UiTextContainer
    object NavigateToFirstConnectionScreen : ScanQrCodeEffect
    data class RestoreWizard(val wizard: Wizard) : ScanQrCodeEffect
}
