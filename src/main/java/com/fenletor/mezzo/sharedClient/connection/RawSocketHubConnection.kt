/*
 * Socket connection for a given user address. It reads messages through a HubMessageProvider tied
 * to the current socket and that address, and reconnect rebuilds the provider once the base class
 * has swapped in a new socket.
 */
package com.fenletor.mezzo.sharedClient.connection

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

class RawSocketHubConnection(
    address: IpPort,
    override val userAddress: Int
) : AbstractSocketHubConnection(address) {
    private var hubMessageProvider = HubMessageProvider(socket = socket, userId = userAddress)

    override fun reconnect() {
        super.reconnect()
        hubMessageProvider = HubMessageProvider(socket = socket, userId = userAddress)
    }

    override fun receiveMessage(): HubMessage {
        val message: HubMessage = hubMessageProvider.getMessage()
        Logger.d { "<< $message" }
        return message
    }
}
