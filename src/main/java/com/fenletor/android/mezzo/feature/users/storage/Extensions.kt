/*
 * Converts users and user requests between the sphereUsers domain models and the app's SphereUser
 * and UserRequest models, in both directions. The mezzoId that the app models carry is passed in
 * when converting to them and dropped when converting back, while their numeric id becomes the
 * string modelId. User types pass through MezzoUserType.
 */
package com.fenletor.android.mezzo.feature.users.storage

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.model.UserRequest
import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

/**
 * sphereUserId is widened to Long, and a domain UNKNOWN type is stored as MezzoUserType.UNKNOWN.
 */
internal fun UserModel.toSphereUser(
    mezzoId: Long
) = SphereUser(
    userId = sphereUserId.toLong(),
    preferredName = preferredName,
    phoneNumber = phoneNumber,
    email = email,
    firstName = firstName,
    lastName = lastName,
    avatar = avatarUrl.url,
    middleName = middleName,
    userType = MezzoUserType.fromUserType(type),
    isCurrent = isCurrent,
    unitUserId = unitUserNumber,
    mezzoId = mezzoId
)

/**
 * Reads a stored user back into the domain model; userId is narrowed with toInt, which keeps only
 * its low 32 bits, so 4294967297 becomes 1.
 */
internal fun SphereUser.toUserModel(): UserModel {
    // A null avatar is replaced by a fixed default image URL, so AvatarUrl always gets a string.
    val userAvatarUrl = avatar ?: "https://dev-adm.example/images/medium/missing.jpg"
    // Null fallbacks: a missing userId gives sphereUserId -1, middleName gives "", and userType gives
    // UserType.UNKNOWN.
    return UserModel(
        modelId = id.toString(),
        sphereUserId = userId?.toInt() ?: -1,
        preferredName = preferredName,
        phoneNumber = phoneNumber,
        email = email,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName ?: "",
        avatarUrl = AvatarUrl(userAvatarUrl),
        type = userType?.toUserType() ?: UserType.UNKNOWN,
        isCurrent = isCurrent,
        unitUserNumber = unitUserId
    )
}

internal fun UserRequestModel.toUserRequest(mezzoId: Long) = UserRequest(
    request_id = this.requestId,
    phoneNumber = this.phoneNumber,
    firstName = this.firstName,
    lastName = this.lastName,
    middleName = this.middleName,
    preferredName = this.preferredName,
    avatarUrl = this.avatar.url,
    email = this.email,
    mezzoId = mezzoId
)

internal fun UserRequest.toUserRequestModel() = UserRequestModel(
    modelId = this.id.toString(),
    requestId = this.request_id,
    phoneNumber = this.phoneNumber,
    firstName = this.firstName,
    lastName = this.lastName,
    middleName = this.middleName,
    preferredName = this.preferredName,
    avatar = AvatarUrl(this.avatarUrl),
    email = this.email
)
