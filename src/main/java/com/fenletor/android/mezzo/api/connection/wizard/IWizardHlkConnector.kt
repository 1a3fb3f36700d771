/*
 * Declares what a setup wizard needs from a hub connector: a blocking hub search, opening a
 * connection to a found hub, and cancelling the search.
 */
package com.fenletor.android.mezzo.api.connection.wizard

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionMode
import com.fenletor.mezzo_core.model.HubDevice

interface IWizardHlkConnector {
    fun searchDevices(): List<HubDevice>

    fun connectToDeviceWithHlk(device: HubDevice, connectionMode: ConnectionMode)

    fun cancelSearch()
}
