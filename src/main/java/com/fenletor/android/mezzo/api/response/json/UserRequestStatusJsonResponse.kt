/*
 * Pairs a request identifier with a Message whose snake_case JSON keys map to camelCase fields
 * through Gson's SerializedName. Unlike the other responses here, it does not extend
 * BaseJsonResponse.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName
import com.fenletor.android.mezzo.api.response.json.userRequests.UserRequestStatus

data class UserRequestStatusJsonResponse(
        val identifier: String,
        val message: Message
) {

    /**
     * Only id and status are non-nullable, so callers must handle every device, user, role and
     * number field being null.
     */
    data class Message(
            val id: Int,
            val status: UserRequestStatus,
            @SerializedName("mobile_device_id") val mobileDeviceId : String?,
            @SerializedName("unit_device_id") val unitDeviceId : String?,
            @SerializedName("sphere_user_id") val sphereUserId : String?,
            @SerializedName("user_code") val userCode : String?,
            @SerializedName("granted_role") val grantedRole : String?,
            @SerializedName("unit_user_number") val unitUserNumber : Int?
    )
}
