/*
 * Intents for the reboot screen: four reboot requests, one per target, plus a request to dismiss
 * the reboot dialog.
 */
package com.fenletor.android.mezzo.mvi.mvi

sealed interface RebootDeviceAction {
    object RebootNetworkAction : RebootDeviceAction
    object RebootHubAction : RebootDeviceAction
    object RebootZWaveAction : RebootDeviceAction
    object RebootWirelessAction : RebootDeviceAction
    object DismissRebootDialogIfNecessary : RebootDeviceAction
}
