/*
 * A single shared HubMessage value that, unlike the replies, does not implement Response, so == or
 * an is-check identifies it.
 */
package com.fenletor.mezzo.sharedClient.message.response.hubmessage

object CorruptedMessage : HubMessage
