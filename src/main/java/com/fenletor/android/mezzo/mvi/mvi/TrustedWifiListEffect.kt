/*
 * One-off wifi list event: show a message to the user.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface TrustedWifiListEffect {
    class ShowMessage(val message: UiText) : TrustedWifiListEffect
}
