/*
 * Marks the HubMessage subtypes that are replies and keeps them apart from CorruptedMessage, which
 * implements HubMessage directly.
 */
package com.fenletor.mezzo.sharedClient.message.response.hubmessage

sealed interface Response : HubMessage
