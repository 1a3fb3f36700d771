/*
 * Accepts a message whose runtime class exactly equals one of the listed classes. Subclasses do
 * not match, and an empty list accepts nothing.
 */
package com.fenletor.mezzo.sharedClient.connection

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage
import kotlin.reflect.KClass

class MultiHubMessageFilter(private val types: List<KClass<out HubMessage>>) : IHubMessageFilter {
    override fun filter(hubMessage: HubMessage): Boolean {
        for (type in types) {
            if (hubMessage::class == type) {
                return true
            }
        }
        return false
    }
}
