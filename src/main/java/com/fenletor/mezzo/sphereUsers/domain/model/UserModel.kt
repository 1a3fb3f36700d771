/*
 * Holds one user's profile, role and current-user flag, and turns it into the shared UnitUserModel
 * with the role's string.
 */
package com.fenletor.mezzo.sphereUsers.domain.model

import com.fenletor.mezzo.sharedCore.model.UnitUserModel

data class UserModel(
    val modelId: String,
    val sphereUserId: Int,
    val preferredName: String,
    val phoneNumber: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val avatarUrl: AvatarUrl,
    val type: UserType,
    var isCurrent: Boolean,
    val unitUserNumber: Int?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var pin: String? = null

    fun convertToUnitUserModel(): UnitUserModel {
        // The with block puts the companion's extension in scope; a FAMILY user yields "family".
        return UnitUserModel(
            preferredName,
            with(UserType) { type.convertToSphereFormat() }
        )
    }
}
