/*
 * Reads text messages from a SocketReader one character at a time until a '\n', drops any message
 * that MessageConsistencyValidator rejects, and returns the first accepted one with its last four
 * characters cut off.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.connection.reader.SocketReader
import com.fenletor.mezzo.sharedClient.d8d16utils.toByteArray
import com.fenletor.mezzo.sharedClient.exceptions.parser.UnexpectedMessageEndException

internal class MessageProvider(
    private val socketReader: SocketReader
) {

    private val validator: MessageConsistencyValidator = MessageConsistencyValidator()

    /**
     * There is no retry limit: a rejected message is thrown away and the next line is read. A null
     * from the reader ends the loop only through the exception that readChar throws.
     */
    fun getMessage(): String {
        while (true){
            val message = receiveMessage()
            if(validator.isValid(message.toByteArray())){
               // The four removed characters always end with the '\n' that stopped receiveMessage,
               // so the three characters before it are removed as well.
               return message.substring(0, message.length - 4)
            }
        }
    }

    private fun receiveMessage(): String {
        var message = StringBuilder()
        // The '\n' is appended before the loop test, so every string this returns ends with it.
        do {
            val symbol = readChar()
            message = message.append(symbol)
        } while (symbol != '\n')
        return message.toString()
    }

    private fun readChar(): Char = socketReader.readChar()
        ?: throw UnexpectedMessageEndException("End of input message")
}
