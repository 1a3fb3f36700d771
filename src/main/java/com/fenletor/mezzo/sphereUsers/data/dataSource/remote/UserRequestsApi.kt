/*
 * Remote calls for incoming user requests: list them, approve one with the role to grant, or
 * reject one.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote

import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType

interface UserRequestsApi {
    suspend fun getAll(): List<UserRequestModel>
    suspend fun approveRequest(requestId: Int, userRole: UserType)
    suspend fun rejectRequest(requestId: Int)
}
