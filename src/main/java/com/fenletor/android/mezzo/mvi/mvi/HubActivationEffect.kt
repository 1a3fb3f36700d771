/*
 * Sealed set of hub activation effects: showing a text message, launching the activation service,
 * or moving on to wait for restart.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

sealed interface HubActivationEffect {

    /**
     * Also a UiTextContainer, exposing message through that interface's property.
     */
    class ShowMessage(override val message: UiText) : HubActivationEffect, UiTextContainer
    object LaunchActivationService : HubActivationEffect
    object MoveToWaitForRestart : HubActivationEffect
}
