/*
 * The root of every message type. Because it is sealed, its subtypes are fixed within this module
 * and package, so a when over it can be exhaustive.
 */
package com.fenletor.mezzo.sharedClient.message.response.hubmessage

sealed interface HubMessage
