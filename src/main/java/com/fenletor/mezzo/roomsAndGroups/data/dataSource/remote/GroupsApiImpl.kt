/*
 * Implements GroupsApi with Ktor. Each call builds a fresh HttpRequestBuilder and runs it once
 * through the injected HttpClient as an HttpStatement.
 */
package com.fenletor.mezzo.roomsAndGroups.data.dataSource.remote

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath

internal class GroupsApiImpl(private val client: HttpClient) : GroupsApi {

    override suspend fun putGroupOnSphere(name: String, number: Int) {
        // The result of execute() is discarded, so callers get neither the status nor the body.
        HttpStatement(
            builder = HttpRequestBuilder().apply {
                url {
                    // Only the path is set here, not a host or scheme. Both methods use this same
                    // path.
                    encodedPath = "/api/groups"

                    // Both values go into the query string, not a body. Ktor encodes name, so
                    // spaces and symbols stay intact.
                    parameter("number", number)
                    parameter("name", name)
                }

                // Only the HTTP method tells this call apart from deletion on the same path.
                method = HttpMethod.Put
            },
            client = client
        ).execute()
    }

    override suspend fun deleteGroupFromSphere(number: Int) {
        HttpStatement(
            builder = HttpRequestBuilder().apply {
                url {
                    encodedPath = "/api/groups"

                    // Deletion identifies the group by number alone, with no name sent.
                    parameter("number", number)
                }

                method = HttpMethod.Delete
            },
            client = client
        ).execute()
    }
}
