/*
 * Decides whether a received hub message is the one a caller waits for.
 */
package com.fenletor.mezzo.sharedClient.connection

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage

interface IHubMessageFilter {
    fun filter(hubMessage: HubMessage): Boolean
}
