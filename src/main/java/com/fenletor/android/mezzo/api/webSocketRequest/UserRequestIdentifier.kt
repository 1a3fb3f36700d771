/*
 * Adds user_request_id next to the fixed channel in the JSON that toJson returns.
 */
package com.fenletor.android.mezzo.api.webSocketRequest

import com.google.gson.annotations.SerializedName

class UserRequestIdentifier(@SerializedName("user_request_id") val userRequestId: String): Identifier(
    channel = "Unit::UserRequestChannel"
)
