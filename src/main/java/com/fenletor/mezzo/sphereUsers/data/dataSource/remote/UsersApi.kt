/*
 * Remote operations on sphere users: listing them, reading the current user and a user's pin,
 * editing profile, password, avatar, pin and role, and deletion.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote

import com.fenletor.mezzo.sphereUsers.domain.model.AvatarUrl
import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

interface UsersApi {
    suspend fun getAll(): List<UserModel>
    suspend fun getCurrent(): UserModel
    suspend fun getUserPin(sphereUserId: Int): String
    suspend fun update(user: UserModel)
    suspend fun changePassword(userId: Int, oldPassword: String?, newPassword: String)
    /**
     * Takes raw image bytes plus a file name and returns an AvatarUrl.
     */
    suspend fun changeAvatar(userId: Int, file: ByteArray, fileName: String): AvatarUrl
    suspend fun delete(userId: Int, unitUserId: Int)
    suspend fun changeUserPin(sphereUserId: Int, newPin: String)
    suspend fun changeRole(unitUserId: Int, userType: UserType, sphereUserId: Int)
}
