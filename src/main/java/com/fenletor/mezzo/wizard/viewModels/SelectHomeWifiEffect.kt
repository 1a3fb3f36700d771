/*
 * One-time events from the home Wi-Fi step: an error dialog whose text is exposed through
 * UiTextContainer, or moving to the first-connection screen.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

internal sealed interface SelectHomeWifiEffect {
    class ShowErrorDialog(override val message: UiText): SelectHomeWifiEffect, UiTextContainer
    object NavigateToFirstConnectionScreen : SelectHomeWifiEffect
}
