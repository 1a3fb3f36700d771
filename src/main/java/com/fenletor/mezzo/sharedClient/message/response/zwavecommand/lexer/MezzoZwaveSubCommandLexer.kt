/*
 * Lexes a sub-command message into its first byte and the remaining characters, using one Lexer
 * built from the message.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.Lexer

class MezzoZwaveSubCommandLexer(message: String) {
    private val lexer = Lexer(message)

    fun getMezzoZwaveSubCommandLexeme(): MezzoZwaveSubCommandLexeme {
        return MezzoZwaveSubCommandLexeme(getSubCommand(), getData())
    }

    private fun getSubCommand(): ByteLexeme {
        return lexer.getByte()
    }

    /**
     * Drains the lexer, so it must follow getSubCommand, and it returns an empty string when no
     * characters remain.
     */
    private fun getData(): String {
        val builder = StringBuilder()
        while (lexer.hasNextChar()) {
            builder.append(lexer.getNextChar())
        }
        return builder.toString()
    }

}
