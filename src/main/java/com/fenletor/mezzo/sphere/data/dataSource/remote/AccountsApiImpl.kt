/*
 * Fetches accounts with Ktor in one GET, decodes the JSON body into AccountListJson, then keeps
 * only entries that convert to AccountEntity.
 */
package com.fenletor.mezzo.sphere.data.dataSource.remote

import com.fenletor.mezzo.sphere.API_HEADER_TAG
import com.fenletor.mezzo.sphere.data.dataSource.AccountEntity
import com.fenletor.mezzo.sphere.data.dataSource.remote.json.AccountListJson
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.HttpHeaders
import io.ktor.http.encodedPath

class AccountsApiImpl(private val client: HttpClient) : AccountsApi {

    override suspend fun fetchAll(): List<AccountEntity> {
        val response: AccountListJson = client.get {
            url {
                encodedPath = "/api/accounts"

                header(HttpHeaders.UserAgent, API_HEADER_TAG)
                // Sends only=app_config; AccountJson decodes nothing but the app_config field.
                parameter("only", "app_config")
            }
        }.body()
        // Entries whose toModel returns null are dropped, so the list may be shorter or empty.
        return response.accounts.mapNotNull { it.toModel() }
    }
}
