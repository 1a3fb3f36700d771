/*
 * Generic handler for messages that carry a sub-command code. The message is lexed, and the parser
 * uses the provider to map the code in the lexeme to a sub-command. The result is a data object
 * whose handle call yields the ZWave.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.MezzoZwaveSubCommandLexer
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.IZwaveSubCommandType
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser.MezzoZwaveSubCommandParser

open class MezzoZwaveSubCommandHandler<T: IZwaveSubCommandType>(private val subCommandProvider : IMezzoZwaveSubCommandProvider<T>)
        : AbstractZWaveCommandHandler() {
    override fun handle(message: String): ZWave {
        val lexer = MezzoZwaveSubCommandLexer(message)
        // Each call gets a new parser around the same provider. Subclasses fix T by the provider
        // they pass in.
        val parser = MezzoZwaveSubCommandParser(subCommandProvider)
        val dataHandler = parser.parse(lexer.getMezzoZwaveSubCommandLexeme())
        return dataHandler.handle()
    }
}
