/*
 * Side effects of the hub list: toggling the switch dialog, opening a wizard, showing a text
 * message, or starting a full sync.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer
import com.fenletor.mezzo.wizard.dtos.Wizard

sealed interface HubListSideEffect {

    class ShowSwitchDialog(val show: Boolean) : HubListSideEffect
    /**
     * featureWizard may be null, so the receiver has to handle the case with no wizard.
     */
    class MoveToWizard(val featureWizard: Wizard?) : HubListSideEffect
    class ShowMessage(override val message: UiText) : HubListSideEffect, UiTextContainer
    object StartFullSync : HubListSideEffect
}
