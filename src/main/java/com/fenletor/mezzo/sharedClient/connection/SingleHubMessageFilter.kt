/*
 * Accepts a message only when its runtime class equals the given class exactly, so subclasses are
 * rejected.
 */
package com.fenletor.mezzo.sharedClient.connection

import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage
import kotlin.reflect.KClass

class SingleHubMessageFilter<out T: HubMessage>(private val type: KClass<T>) : IHubMessageFilter {
    override fun filter(hubMessage: HubMessage): Boolean {
        return hubMessage::class == type
    }
}
