/*
 * Handles a restore message in two stages: parsing the lexed restore lexeme yields a data handler,
 * whose handle call produces the ZWave.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoRestoreLexer
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser.MezzoRestoreParser

class MezzoRestoreHandler : AbstractZWaveCommandHandler() {
    override fun handle(message: String): ZWave {
        val lexer = MezzoRestoreLexer(message)
        // A new parser is built on every call, so no parser state carries over between messages.
        val parser = MezzoRestoreParser()
        val dataHandler = parser.parse(lexer.getMezzoRestoreLexeme())
        return dataHandler.handle()
    }
}
