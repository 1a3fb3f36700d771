/*
 * Implements the wizard connector by passing the hub search to HlkSearchHelper and both connecting
 * and cancelling to MezzoCore. When connecting, it picks a user address from the connection mode
 * and turns a failed result into an exception.
 */
package com.fenletor.android.mezzo.api.connection.wizard

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionMode
import com.fenletor.android.mezzo.utils.HlkSearchHelper
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.model.HubDevice

class WizardHlkConnector: IWizardHlkConnector {
    override fun searchDevices(): List<HubDevice> = HlkSearchHelper.searchHubs()

    override fun connectToDeviceWithHlk(device: HubDevice, connectionMode: ConnectionMode) {
        val result = MezzoCore.openDirectConnection(device.ip, device.port, selectUserAddress(connectionMode), null)
        // A result of 0 or below counts as failure. For example, -3 raises the exception with -3
        // in its message.
        if (result <= 0L) {
            throw IllegalStateException("Unable to connect to hub. Error: $result")
        }
    }

    override fun cancelSearch() {
        MezzoCore.stopSearchHubDevices()
    }

    // Admin user address for the admin wizard, service user address otherwise
    private fun selectUserAddress(connectionMode: ConnectionMode): Int {
        return if (connectionMode == ConnectionMode.WIZARD_ADMIN)
            1
        else
            255
    }
}
