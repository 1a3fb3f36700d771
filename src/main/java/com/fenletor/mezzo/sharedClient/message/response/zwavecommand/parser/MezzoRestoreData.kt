/*
 * Pairs a parsed restore sub-command with its unparsed payload string until a caller asks for the
 * result.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.MezzoRestoreSubCommandType

class MezzoRestoreData(
    private val subCommand: MezzoRestoreSubCommandType,
    val message: String
) {

    /**
     * Decoding happens only here, when the sub-command's handler parses message.
     */
    fun handle(): ZWave {
        return subCommand.handler.handle(message)
    }

}
