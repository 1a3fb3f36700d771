/*
 * The single one-off effect for notification settings: an error message for the view.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface NotificationSettingSideEffect {
    class ShowError(val message: UiText) : NotificationSettingSideEffect
}
