/*
 * Lexes a restore message: one sub-command byte, then every remaining character collected as raw
 * text.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer

import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.Lexer

class MezzoRestoreLexer(message: String) {
    private val lexer = Lexer(message)

    fun getMezzoRestoreLexeme(): MezzoRestoreLexeme {
        return MezzoRestoreLexeme(
                getSubCommand(),
                getData()
        )
    }

    private fun getSubCommand(): ByteLexeme {
        return lexer.getByte()
    }

    /**
     * Drains the lexer, so it must run after getSubCommand, and it yields an empty string when
     * nothing follows the byte.
     */
    private fun getData(): String {
        val builder = StringBuilder()
        while (lexer.hasNextChar()) {
            builder.append(lexer.getNextChar())
        }
        return builder.toString()
    }
}
