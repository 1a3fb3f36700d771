/*
 * Calls the server's user request endpoints through a shared Ktor client: it lists incoming
 * requests and posts approve or reject for a request id. Responses to the posts are not read; only
 * the list call decodes a body.
 */
package com.fenletor.mezzo.sphereUsers.data.dataSource.remote

import com.fenletor.mezzo.sphereUsers.data.dataSource.remote.json.SphereUserRequestListJson
import com.fenletor.mezzo.sphereUsers.domain.model.UserRequestModel
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.encodedPath
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class UserRequestsApiImpl(private val client: HttpClient): UserRequestsApi {

    override suspend fun getAll(): List<UserRequestModel> {
        return client.get {
            url { encodedPath = "/api/v4/user_requests/incoming" }
        }.body<SphereUserRequestListJson>()
            .userRequests
            .map { it.toUserRequestModel() }
    }

    override suspend fun approveRequest(requestId: Int, userRole: UserType) {
        // For a role serialized as a JSON string, stripping the quotes leaves its bare name for
        // the query parameter.
        val role = Json.encodeToString(userRole).replace("\"", "")
        client.post {
            url {
                encodedPath = "/api/v4/user_requests/$requestId/approve"
                parameter("role", role)
            }
        }
    }

    override suspend fun rejectRequest(requestId: Int) {
        client.post {
            url { encodedPath = "/api/v4/user_requests/$requestId/reject" }
        }
    }

}
