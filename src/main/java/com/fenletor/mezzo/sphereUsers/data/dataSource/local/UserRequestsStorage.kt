/*
 * Local store of user requests: a stream of all stored requests plus suspend calls to read one,
 * save a batch, or delete by id.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.local

import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import kotlinx.coroutines.flow.Flow

interface UserRequestsStorage {
    fun fetchAll(): Flow<List<UserRequestModel>>
    suspend fun fetch(modelId: String): UserRequestModel?
    suspend fun putRequests(requests: List<UserRequestModel>)
    suspend fun delete(modelId: String)
}
