/*
 * One-off events the manual data entry screen reacts to: showing a message exposed through
 * UiTextContainer, moving to the first connection screen, or restoring a given wizard.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer
import com.fenletor.mezzo.wizard.dtos.Wizard

sealed interface ManualDataInputEffect {

    class ShowMessage(
        override val message: UiText
    ) : ManualDataInputEffect, UiTextContainer

    object NavigateToFirstConnectionScreen : ManualDataInputEffect

    data class RestoreWizard(
        val wizard: Wizard
    ) : ManualDataInputEffect
}
