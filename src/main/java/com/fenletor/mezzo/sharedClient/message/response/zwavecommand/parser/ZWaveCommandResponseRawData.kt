/*
 * Holds a resolved command and its payload; handle() runs that command's handler on message to
 * build the ZWave result.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.parser

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.ZWaveCommandType

class ZWaveCommandResponseRawData(
    private val command: ZWaveCommandType,
    val message: String
) {

    fun handle(): ZWave {
        return command.handler.handle(message)
    }

}
