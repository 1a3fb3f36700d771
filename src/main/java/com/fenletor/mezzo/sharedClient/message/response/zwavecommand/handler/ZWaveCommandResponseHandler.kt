/*
 * Turns a raw message into a HubMessage. Each call makes a new lexer to extract the Z-Wave
 * command, the handler's parser parses it, and the parsed object's handle result is returned.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageHandler
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.lexer.ZWaveCommandResponseLexer
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser.ZWaveCommandResponseParser

class ZWaveCommandResponseHandler : AbstractMessageHandler() {

    /**
     * Created once per handler instance and reused for every identify call.
     */
    private val parser = ZWaveCommandResponseParser()

    /**
     * The parsed command is handled right away.
     */
    override fun identify(message: String): HubMessage {
        val lexer = ZWaveCommandResponseLexer(message)
        return parser.parse(lexer.getZWaveCommand()).handle()
    }
}
