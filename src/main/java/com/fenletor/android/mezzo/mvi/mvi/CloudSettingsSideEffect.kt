/*
 * One-off cloud settings events: an error text, two independent boolean-toggled progress dialogs,
 * a deletion error naming a hub SSID, and a splash-activity move.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText

sealed interface CloudSettingsSideEffect {
    /**
     * Plain classes, not data classes, so two effects with equal fields never compare equal.
     */
    class ShowError(val message: UiText) : CloudSettingsSideEffect
    class ShowProgressDialog(val show: Boolean) : CloudSettingsSideEffect
    class ShowDeleteProgressDialog(val show: Boolean) : CloudSettingsSideEffect
    class ShowDeleteAccountError(val hubSsid: String) : CloudSettingsSideEffect
    object MoveToSplashActivity : CloudSettingsSideEffect
}
