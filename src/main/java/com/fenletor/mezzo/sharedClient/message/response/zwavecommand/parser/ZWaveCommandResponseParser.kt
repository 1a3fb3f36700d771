/*
 * First stage of command-response parsing: the command byte picks a ZWaveCommandType, and the
 * untouched payload travels with it in ZWaveCommandResponseRawData.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageParser
import com.fenletor.mezzo.sharedClient.message.response.ByteLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.ZWaveCommandResponseLexeme
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.ZWaveCommandType

class ZWaveCommandResponseParser : AbstractMessageParser() {
    fun parse(lexeme: ZWaveCommandResponseLexeme): ZWaveCommandResponseRawData {
        val commandType = parseCommand(lexeme.command)
        return ZWaveCommandResponseRawData(commandType, lexeme.data)
    }

    /**
     * An unrecognised command byte surfaces as a ParseException from ZWaveCommandType.getByCode.
     */
    private fun parseCommand(lexeme: ByteLexeme): ZWaveCommandType {
        val code = parseByte(lexeme)
        return ZWaveCommandType.getByCode(code)
    }
}
