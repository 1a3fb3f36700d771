/*
 * Turns data from a blocking socket into identified hub messages. A SocketReader wraps the socket,
 * MessageProvider takes the next raw message from it, and MessageHandler, built with the user id,
 * maps that message to a HubMessage. Each instance is bound to one socket, so a new socket needs a
 * new provider.
 */
package com.fenletor.mezzo.sharedClient.connection

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedClient.connection.reader.SocketReader
import com.fenletor.mezzo.sharedClient.connection.socket.BlockingSocket
import com.fenletor.mezzo.sharedClient.message.response.MessageHandler
import com.fenletor.mezzo.sharedClient.message.response.MessageProvider
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

class HubMessageProvider(socket: BlockingSocket, userId: Int) {
    private val socketReader: SocketReader = SocketReader(socket)
    private val messageHandler: MessageHandler = MessageHandler(userId)
    private val messageProvider: MessageProvider = MessageProvider(socketReader)

    fun getMessage(): HubMessage {
        val message = messageProvider.getMessage()
        Logger.d { "Received message: $message" }
        return messageHandler.identify(message)
    }
}
