/*
 * The single one-off effect for the reboot screen: a message for the view.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface RebootDeviceEffect {
    class ShowMessage(val message: UiText) : RebootDeviceEffect
}
