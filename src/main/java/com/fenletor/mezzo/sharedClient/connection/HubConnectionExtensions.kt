/*
 * Builds message filters that match by exact class, and reads from a connection until a message
 * passes a filter, within a fixed number of reads. A read that throws an exception whose exact
 * class is listed in retryExceptionOnReceive uses up one attempt and is skipped; any other
 * throwable propagates.
 */
package com.fenletor.mezzo.sharedClient.connection

import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedClient.exceptions.SocketTimeoutException
import com.fenletor.mezzo.sharedClient.message.response.hubmessage.HubMessage
import kotlin.reflect.KClass

inline fun <reified T : HubMessage> eq(): SingleHubMessageFilter<T> {
    return SingleHubMessageFilter(T::class)
}

fun any(vararg types: KClass<out HubMessage>): MultiHubMessageFilter {
    return MultiHubMessageFilter(types.toList())
}

fun any(types: List<KClass<out HubMessage>>): MultiHubMessageFilter {
    return MultiHubMessageFilter(types)
}

/**
 * Every read uses one of the repeats, whether its message is filtered out or it fails. With
 * repeats of 0 or fewer, nothing is read and SocketTimeoutException is thrown at once.
 */
fun IHubConnection.receiveMessage(repeats: Int, predicate: IHubMessageFilter): HubMessage {
    repeat(repeats) {
        try {
            val message = receiveMessage()
            if (predicate.filter(message)) {
                return message
            }
        } catch (e: Throwable) {
            if (retryExceptionOnReceive.contains(e::class)) {
                Logger.d("HubConnection") { "Error on receive: $e. Retry..." }
            } else throw e
        }
    }
    throw SocketTimeoutException()
}

inline fun <reified T : HubMessage> IHubConnection.receiveMessage(
    repeats: Int,
    predicate: SingleHubMessageFilter<T>
): T {
    // The cast holds because the single filter passes only messages whose class equals T.
    return receiveMessage(repeats, predicate as IHubMessageFilter) as T
}
