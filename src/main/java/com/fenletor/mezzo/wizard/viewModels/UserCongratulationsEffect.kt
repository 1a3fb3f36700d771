/*
 * One-off events for the congratulations screen: a message exposed through UiTextContainer, or the
 * signal that the wizard should close.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

sealed interface UserCongratulationsEffect {
    class ShowMessage(override val message: UiText) : UserCongratulationsEffect,
        UiTextContainer

    object FinishWizard : UserCongratulationsEffect
}
