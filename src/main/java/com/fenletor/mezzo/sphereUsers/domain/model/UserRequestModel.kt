/*
 * Holds the profile fields of a user request, keyed by requestId, without role or current-user
 * flag.
 */
package com.fenletor.mezzo.sphereUsers.domain.model

data class UserRequestModel(
    val modelId: String,
    val requestId: Int,
    val phoneNumber: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val preferredName: String,
    val avatar: AvatarUrl,
    val email: String
)
