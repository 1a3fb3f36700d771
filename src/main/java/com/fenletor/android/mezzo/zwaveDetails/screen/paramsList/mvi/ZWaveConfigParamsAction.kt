/*
 * Sealed set of actions for the parameter list: Open carries an Int position, and the other four
 * are data-free singletons.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi

internal sealed interface ZWaveConfigParamsAction {

    data class Open(val position: Int) : ZWaveConfigParamsAction

    object Sync : ZWaveConfigParamsAction

    object CheckFirstLoad : ZWaveConfigParamsAction

    object TimeoutDialogDismissed : ZWaveConfigParamsAction

    object SleepingDialogDismissed : ZWaveConfigParamsAction
}
