/*
 * Deserializes the PIN-code reply, keeping its pin field as a String.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import kotlinx.serialization.Serializable

@Serializable
class GetPinCodeResponseJson(val pin: String)
