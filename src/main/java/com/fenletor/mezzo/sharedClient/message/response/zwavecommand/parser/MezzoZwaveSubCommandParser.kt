/*
 * Generic form of MezzoRestoreParser: the injected provider resolves the sub-command byte into any
 * IZwaveSubCommandType, and the result keeps the raw data for later handling.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageParser
import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.IMezzoZwaveSubCommandProvider
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.MezzoZwaveSubCommandData
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoZwaveSubCommandLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.IZwaveSubCommandType

/**
 * T must implement IZwaveSubCommandType, so every resolved value carries a handler.
 */
class MezzoZwaveSubCommandParser<T : IZwaveSubCommandType>(private val subCommandProvider: IMezzoZwaveSubCommandProvider<T>) : AbstractMessageParser() {
    fun parse(lexeme: MezzoZwaveSubCommandLexeme): MezzoZwaveSubCommandData<T> {
        val subCommandType = parseSubCommand(lexeme.subCommand)
        return MezzoZwaveSubCommandData(subCommandType, lexeme.data)
    }

    /**
     * The provider's getByCode decides what happens on an unknown code.
     */
    private fun parseSubCommand(lexeme: ByteLexeme): T {
        val code = parseByte(lexeme)
        return subCommandProvider.getByCode(code)
    }
}
