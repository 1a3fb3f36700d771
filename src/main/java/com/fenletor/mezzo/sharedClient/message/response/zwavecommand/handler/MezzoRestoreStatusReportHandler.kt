package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoRestoreStatusReportLexer
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser.MezzoRestoreStatusReportParser

class MezzoRestoreStatusReportHandler: AbstractZWaveCommandHandler() {

    private val parser = MezzoRestoreStatusReportParser()

    /**
     * The parser is kept for the handler's lifetime, and each message gets a new lexer.
     */
    override fun handle(message: String): ZWave {
        val lexer = MezzoRestoreStatusReportLexer(message)
        return parser.parse(lexer.getMezzoRestoreStatusReport())
    }
}
