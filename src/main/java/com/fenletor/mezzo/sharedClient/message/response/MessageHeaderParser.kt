/*
 * Turns a lexed header into a Message by converting each byte lexeme with the shared parsing
 * helpers. Unknown start or command codes throw IllegalCharacterException, and the data is passed
 * through unchanged.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.exceptions.parser.IllegalCharacterException

class MessageHeaderParser : AbstractMessageParser() {

    fun parseMessage(messageLexeme: MessageLexeme): Message {
        return Message(
                parseStart(messageLexeme.start),
                parseAddress(messageLexeme.address),
                parseLength(messageLexeme.length),
                parseCommand(messageLexeme.command),
                messageLexeme.data
        )
    }

    private fun parseCommand(command: ByteLexeme): MessageCommandType {
        val parsedCommand = MessageCommandType.getByCode(parseByte(command))
        // The elvis operator with throw ends the function on null, so the value returned is never
        // null.
        parsedCommand ?: throw IllegalCharacterException("Could not parse MessageCommandType from code")
        return parsedCommand
    }

    private fun parseLength(length: ByteLexeme): Int {
        return parseByte(length)
    }

    private fun parseAddress(address: ByteLexeme): Address {
        val parsedAddress = parseByte(address)
        // Address 00 means all users; any other value, for example 0x05 = 5, names that user.
        return if (parsedAddress == 0) Address.AllUsers else Address.ExactUser(parsedAddress)
    }

    private fun parseStart(start: ByteLexeme): MessageStartType {
        val parsedStart = MessageStartType.getByCode(parseByte(start))
        parsedStart ?: throw IllegalCharacterException("Could not parse MessageStartType from code")
        return parsedStart
    }
}
