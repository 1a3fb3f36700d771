package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A request of a cloud user for access to the hub.
 */
@Serializable
class SphereUserRequestJson(
    val id: Int,
    @SerialName("phone_number") val phoneNumber: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = "",
    @SerialName("middle_name") val middleName: String? = null,
    @SerialName("preferred_name") val preferredName: String = "",
    val avatar: String? = null,
    val email: String = "",
) {
    fun toUserRequestModel(): UserRequestModel = UserRequestModel(
        modelId = id.toString(),
        requestId = id,
        phoneNumber = phoneNumber,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName ?: "",
        preferredName = preferredName,
        avatar = AvatarUrl(avatar ?: ""),
        email = email,
    )
}
