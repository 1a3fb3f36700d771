/*
 * Lexes a command response into its first byte and the remaining raw text, using one Lexer built
 * from the message.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.Lexer

class ZWaveCommandResponseLexer(message: String) {

    private val lexer = Lexer(message)

    fun getZWaveCommand(): ZWaveCommandResponseLexeme {
        return ZWaveCommandResponseLexeme(getCommand(), getData())
    }

    private fun getCommand(): ByteLexeme {
        return lexer.getByte()
    }

    /**
     * Drains the lexer after the command byte, and it returns an empty string when nothing follows
     * that byte.
     */
    private fun getData(): String {
        val builder = StringBuilder()
        while (lexer.hasNextChar()) {
            builder.append(lexer.getNextChar())
        }
        return builder.toString()
    }

}
