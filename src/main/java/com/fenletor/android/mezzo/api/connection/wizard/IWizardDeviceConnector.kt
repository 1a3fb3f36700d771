package com.fenletor.android.mezzo.api.connection.wizard

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionMode
import com.fenletor.mezzo_core.model.HubDevice

/**
 * Hub discovery, cancelling a search, and opening a direct connection to one found device in a
 * given mode.
 */
interface IWizardDeviceConnector {
    fun searchDevices(): List<HubDevice>
    fun connectToDeviceDirectly(device: HubDevice, connectionMode: ConnectionMode)
    fun cancelSearch()
}
