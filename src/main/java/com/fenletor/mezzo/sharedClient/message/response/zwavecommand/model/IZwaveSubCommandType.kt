/*
 * Marker for sub-command types; it adds nothing beyond the handler but bounds
 * MezzoZwaveSubCommandParser's type parameter.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.model

interface IZwaveSubCommandType : IAbstractZWaveCommandHandlerHolder {
}
