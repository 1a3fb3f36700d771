/*
 * Pairs a parsed sub-command with its message and sends that message to the handler the
 * sub-command holds.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave
import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model.IAbstractZWaveCommandHandlerHolder

class MezzoZwaveSubCommandData<T: IAbstractZWaveCommandHandlerHolder>(
    private val subCommand: T,
    val message : String) {

    fun handle(): ZWave {
        // The stored message is passed on as it is.
        return subCommand.handler.handle(message)
    }
}
