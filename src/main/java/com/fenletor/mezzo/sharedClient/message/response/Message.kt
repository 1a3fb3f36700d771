/*
 * A parsed header together with its raw data; identify passes the data to the handler bound to the
 * message's command type.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

class Message(val start: MessageStartType,
              val address: Address,
              val length: Int,
              val command: MessageCommandType,
              val data: String) {
    fun identify(): HubMessage = command.handler.identify(data)
}
