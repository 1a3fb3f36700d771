/*
 * Entry point for incoming text. It lexes the header, parses it, rejects messages addressed to a
 * different user, and then identifies the payload through the command's handler. Messages
 * addressed to all users are accepted by every user.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalUserAddressException
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

class MessageHandler(private val userId: Int) {

    private val headerParser = MessageHeaderParser();

    fun identify(message: String) : HubMessage {
        val rawMessage = MessageHeaderLexer(message).getMessage()
        val identifiedMessage = headerParser.parseMessage(rawMessage)

        // The is-check smart-casts address so userId can be read; AllUsers skips the comparison.
        if (identifiedMessage.address is Address.ExactUser
                && identifiedMessage.address.userId != this.userId) {
            throw IllegalUserAddressException(
                    "User address stated in header (${identifiedMessage.address.userId}) " +
                    "doesn't match the actual one ($userId)")
        }

        return identifiedMessage.identify()
    }

}
