/*
 * Reads the sub-command byte of a restore lexeme and wraps the matching type, with the raw
 * payload, in MezzoRestoreData; decoding the payload is left to its handle().
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageParser
import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoRestoreLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.MezzoRestoreSubCommandType

class MezzoRestoreParser : AbstractMessageParser() {
    fun parse(lexeme: MezzoRestoreLexeme): MezzoRestoreData {
        val subCommandType = parseSubCommand(lexeme.subCommand)
        return MezzoRestoreData(subCommandType, lexeme.data)
    }

    /**
     * Throws ParseException from getByCode when the byte matches no restore sub-command.
     */
    private fun parseSubCommand(lexeme: ByteLexeme): MezzoRestoreSubCommandType {
        val code = parseByte(lexeme)
        return MezzoRestoreSubCommandType.getByCode(code)
    }
}
