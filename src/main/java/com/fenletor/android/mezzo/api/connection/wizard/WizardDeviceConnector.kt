/*
 * Runs the HLK and NSD hub searches at the same time on the injected dispatcher and blocks until
 * both finish. It then returns HLK results followed by NSD results, with no removal of duplicates.
 * A direct connection passes the device's IP and port plus a user address chosen by mode to
 * MezzoCore. A non-positive result raises IllegalStateException.
 */
package com.fenletor.android.mezzo.api.connection.wizard

import com.fenletor.android.mezzo.api.connection.implementation.ConnectionMode
import com.fenletor.android.mezzo.utils.HlkSearchHelper
import com.fenletor.android.mezzo.utils.NsdSearchHelper
import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.model.HubDevice
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking

class WizardDeviceConnector(private val dispatcher: CoroutineDispatcher) : IWizardDeviceConnector {

    /**
     * runBlocking blocks the calling thread for the whole search. If either search throws,
     * coroutineScope cancels the other one and rethrows.
     */
    override fun searchDevices(): List<HubDevice> = runBlocking {
        coroutineScope {

            val searchHlkHubsAsync = async(dispatcher) {
                HlkSearchHelper.searchHubs()
            }

            val searchNsdHubsAsync = async(dispatcher) {
                NsdSearchHelper.searchHubs()
            }

            // Both tasks are started before either await, so the searches overlap. Awaiting in
            // this order only fixes the order of the combined list.
            val searchHlkHubs = searchHlkHubsAsync.await()
            val searchNsdHubs = searchNsdHubsAsync.await()

            searchHlkHubs + searchNsdHubs
        }
    }

    override fun connectToDeviceDirectly(device: HubDevice, connectionMode: ConnectionMode) {
        val result = MezzoCore.openDirectConnection(device.ip, device.port, selectUserAddress(connectionMode), null)

        // Any result of zero or below counts as failure, and the code is put in the exception
        // message.
        if (result <= 0) {
            throw IllegalStateException("Unable to connect to hub. Error: $result")
        }
    }

    override fun cancelSearch() {
        // Stops the core hub search and the NSD search.
        MezzoCore.stopSearchHubDevices()
        NsdSearchHelper.stopSearch()
    }

    @Suppress("MagicNumber")
    private fun selectUserAddress(connectionMode: ConnectionMode): Int =
        if (connectionMode == ConnectionMode.WIZARD_ADMIN) {
            1
        } else {
            255
        }
}
