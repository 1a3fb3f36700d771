/*
 * Contract for turning the data part of a message into a HubMessage.
 */
package com.fenletor.mezzo.sharedClient.message.response

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

abstract class AbstractMessageHandler {
    abstract fun identify(message: String): HubMessage
}
