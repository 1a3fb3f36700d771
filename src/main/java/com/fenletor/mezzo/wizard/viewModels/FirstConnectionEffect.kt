/*
 * Closed set of effect values; most are stateless objects, while ShowErrorDialog and
 * ShowResetTimer carry data.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

sealed interface FirstConnectionEffect {
    object NavigateToSelectWiFiScreen : FirstConnectionEffect
    object NavigateToAddressScreen : FirstConnectionEffect
    object NavigateToUserCongratulationsScreen : FirstConnectionEffect
    object NavigateToAdminCongratulationsScreen : FirstConnectionEffect
    /**
     * Overrides message from UiTextContainer, so code that handles that interface can read the
     * text; actionToRetry holds the FirstConnectionAction tied to the error.
     */
    class ShowErrorDialog(
        override val message: UiText,
        val actionToRetry: FirstConnectionAction
    ) : FirstConnectionEffect, UiTextContainer
    /**
     * The time arrives as a String, so any formatting happens before this effect is built.
     */
    class ShowResetTimer(val time: String) : FirstConnectionEffect
    object CancelResetTimer : FirstConnectionEffect
    object ShowAdminOnHubAlreadyExistDialog : FirstConnectionEffect
    object ShowMezzoAppRequiredDialog : FirstConnectionEffect
}
