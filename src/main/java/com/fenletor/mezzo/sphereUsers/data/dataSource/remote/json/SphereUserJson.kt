/*
 * Decodes one cloud user and maps it to UserModel. Fields missing from the JSON fall back to empty
 * strings, null, or UserType.UNKNOWN for the type, so a body carrying only an id still decodes.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One cloud user; the sphere user id doubles as the model id until the storage gives its own.
 */
@Serializable
class SphereUserJson(
    val id: Int,
    @SerialName("preferred_name") val preferredName: String = "",
    @SerialName("phone_number") val phoneNumber: String = "",
    val email: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = "",
    @SerialName("middle_name") val middleName: String? = null,
    val avatar: String? = null,
    @SerialName("user_type") val userType: UserType = UserType.UNKNOWN,
    @SerialName("unit_user_id") val unitUserId: Int? = null,
) {
    /**
     * The mapping normalizes values. For id 42, both modelId "42" and sphereUserId 42 come out. A
     * null middleName or avatar becomes "" or AvatarUrl(""). isCurrent is always false here, and a
     * missing unitUserId becomes a null unitUserNumber.
     */
    fun toUserModel(): UserModel = UserModel(
        modelId = id.toString(),
        sphereUserId = id,
        preferredName = preferredName,
        phoneNumber = phoneNumber,
        email = email,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName ?: "",
        avatarUrl = AvatarUrl(avatar ?: ""),
        type = userType,
        isCurrent = false,
        unitUserNumber = unitUserId,
    )
}
