/*
 * Subclass of AbstractMessageHandler whose identify override takes a raw message string and
 * returns a HubMessage.
 */
package com.fenletor.mezzo.sharedClient.message.response.zwavecommand.handler

import com.fenletor.mezzo.sharedClient.message.response.AbstractMessageHandler
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

class SystemStatusReportHandler : AbstractMessageHandler() {
    override fun identify(message: String): HubMessage {
        TODO("not implemented")
    }
}
