/*
 * Local store of users: observable streams for the full list and for one user by id, plus suspend
 * calls for the current user, batch save, update and delete.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.local

import com.fenletor.mezzo.sphereUsers.domain.model.UserModel
import kotlinx.coroutines.flow.Flow

interface UsersStorage {
    fun fetchAll(): Flow<List<UserModel>>
    fun fetch(modelId: String): Flow<UserModel?>
    suspend fun getCurrentUser(): UserModel?
    suspend fun putUsers(users: List<UserModel>)
    suspend fun update(updatedUser: UserModel)
    suspend fun delete(modelId: String)
}
