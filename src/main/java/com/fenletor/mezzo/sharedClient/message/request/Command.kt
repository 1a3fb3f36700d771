/*
 * Base shape for hub requests: a user address, a command type carrying its numeric code, and a
 * data payload.
 */
package com.fenletor.mezzo.sharedClient.message.request

sealed class Command(
        internal val userAddress: Int,
        internal val command: HubCommandType,
        internal open val data: String) {
    companion object {
        const val commandStart = "83"
        const val commandFinish = "?\r\n"
    }
}
