/*
 * Gives any type a handler property, so callers can send a payload to it without knowing the
 * concrete type.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

import com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler.AbstractZWaveCommandHandler

interface IAbstractZWaveCommandHandlerHolder {
    val handler: AbstractZWaveCommandHandler
}
