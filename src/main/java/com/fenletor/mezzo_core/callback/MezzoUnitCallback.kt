package com.fenletor.mezzo_core.callback

/**
 * Carries packets of a remote connection to the cloud transit socket.
 */
interface MezzoUnitCallback {
    fun toSend(packet: ByteArray)
}
