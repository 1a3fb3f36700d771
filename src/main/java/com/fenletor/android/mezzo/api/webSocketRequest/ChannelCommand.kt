/*
 * Pairs a subscribe or unsubscribe verb with an identifier that is already serialized to JSON; the
 * secondary constructor produces that string through Identifier.toJson.
 */
package com.fenletor.android.mezzo.api.webSocketRequest

data class ChannelCommand(
    val command: String,
    val identifier: String) {

    constructor(
            action: ActionChannelCommand,
            identifier: Identifier):this(
            command = action.command,
            identifier = identifier.toJson())

    enum class ActionChannelCommand(val command: String){
        SUBSCRIBE("subscribe"),
        UNSUBSCRIBE("unsubscribe")
    }
}
