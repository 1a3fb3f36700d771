/*
 * One-shot results of the location screen; ShowMessage also exposes its text through
 * UiTextContainer.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

sealed interface SelectLocationEffect {
    object NewLocationSaved: SelectLocationEffect
    class ShowMessage(override val message: UiText): SelectLocationEffect, UiTextContainer
}
