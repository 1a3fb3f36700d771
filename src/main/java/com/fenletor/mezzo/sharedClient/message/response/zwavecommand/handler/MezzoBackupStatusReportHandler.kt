/*
 * Turns a backup status report message into a ZWave in two steps: the lexer pulls the report out
 * of the raw string, and the parser builds the result from it.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoBackupStatusReportLexer
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser.MezzoBackupStatusReportParser

class MezzoBackupStatusReportHandler: AbstractZWaveCommandHandler() {

    private val parser = MezzoBackupStatusReportParser()

    /**
     * The parser is shared across calls, but each message gets a fresh lexer.
     */
    override fun handle(message: String): ZWave {
        val lexer = MezzoBackupStatusReportLexer(message)
        // Lexing runs first, so the parser only ever sees what getMezzoBackupStatusReport
        // extracted, never the raw message.
        return parser.parse(lexer.getMezzoBackupStatusReport())
    }
}
