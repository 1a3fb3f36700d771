/*
 * Base type for handlers that turn one raw message string into a ZWave.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.ZWave

abstract class AbstractZWaveCommandHandler {
    abstract fun handle(message : String) : ZWave
}
