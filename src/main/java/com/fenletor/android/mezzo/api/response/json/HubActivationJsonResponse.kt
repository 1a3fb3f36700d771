package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName

/**
 * A hub activation step pushed on the cloud web socket channel; like UserRequestStatusJsonResponse it
 * does not extend BaseJsonResponse.
 */
data class HubActivationJsonResponse(
        val identifier: String?,
        val message: Message?
) {
    /** activation is a HubActivationStatus spec, e.g. "activated". */
    data class Message(
            val activation: String?,
            @SerializedName("serial_number") val serialNumber: String?
    )
}
