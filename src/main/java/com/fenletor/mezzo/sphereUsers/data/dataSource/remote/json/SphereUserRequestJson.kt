/*
 * Decodes one access request together with the requesting user, and flattens both into a
 * UserRequestModel.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json

import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A request of a cloud user for access to the hub; the requester comes nested under "sphere_user".
 */
@Serializable
class SphereUserRequestJson(
    val id: Int,
    @SerialName("sphere_user") val sphereUser: SphereUserJson,
) {
    /**
     * The ids come from the request, not the user. Request 7 from user 42 gives modelId "7" and
     * requestId 7. The user's id, type and unit user id are dropped, and a null middleName or
     * avatar becomes "".
     */
    fun toUserRequestModel(): UserRequestModel = UserRequestModel(
        modelId = id.toString(),
        requestId = id,
        phoneNumber = sphereUser.phoneNumber,
        firstName = sphereUser.firstName,
        lastName = sphereUser.lastName,
        middleName = sphereUser.middleName ?: "",
        preferredName = sphereUser.preferredName,
        avatar = AvatarUrl(sphereUser.avatar ?: ""),
        email = sphereUser.email,
    )
}
