/*
 * One-off effects: a case carrying a UiText message, and singleton objects that show or dismiss a
 * progress dialog.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface ApplicationSettingsEffect {

    class ShowMessage(val message: UiText) : ApplicationSettingsEffect

    data object ShowProgressDialog : ApplicationSettingsEffect
    data object DismissProgressDialog : ApplicationSettingsEffect
}
