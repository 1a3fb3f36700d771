/*
 * Sealed set of Z-Wave settings events: two update requests, plus starting and stopping exclude
 * mode.
 */
package com.fenletor.android.mezzo.mvi.mvi.menu

sealed class ZWaveSettingsAction {
    object ZWaveNetworkUpdateClicked : ZWaveSettingsAction()
    object NetworkUpdate : ZWaveSettingsAction()
    object ExcludeModeClicked : ZWaveSettingsAction()
    object StopExcludeMode : ZWaveSettingsAction()
}
