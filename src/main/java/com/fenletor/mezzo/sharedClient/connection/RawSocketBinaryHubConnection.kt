/*
 * Socket connection that reads hub messages through a BinaryMessageProvider over the inherited
 * socket and always reports user address 0. Because reconnect replaces the socket, the override
 * rebuilds the provider after the base reconnect, so later reads use the new socket rather than
 * the closed one.
 */
package com.fenletor.mezzo.sharedClient.connection

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedClient.connection.binary.BinaryMessageProvider
import com.fenletor.mezzo.sharedClient.connection.reader.SocketReader
import com.fenletor.mezzo.sharedClient.connection.socket.IpPort
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

class RawSocketBinaryHubConnection(address: IpPort) : AbstractSocketHubConnection(address) {
    override val userAddress: Int
        get() = 0
    /**
     * Built after the base constructor has opened the socket and set its timeout.
     */
    private var messageProvider: BinaryMessageProvider =
        BinaryMessageProvider(socketReader = SocketReader(socket = socket))

    override fun reconnect() {
        super.reconnect()
        messageProvider = BinaryMessageProvider(socketReader = SocketReader(socket = socket))
    }

    override fun receiveMessage(): HubMessage {
        val message: HubMessage = messageProvider.getMessage()
        Logger.d { "<< $message" }
        return message
    }
}
