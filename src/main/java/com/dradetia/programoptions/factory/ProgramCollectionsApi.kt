/*
 * Fetches a named program option collection over HTTP with Ktor and turns the reply into either a
 * NotModified marker or a Modified result that holds the converted collection and the response
 * ETag. get runs the private request, optionally inside a timeout, then branches on the status:
 * 304 returns early, any other non-200 status throws, and 200 is deserialized and converted. Each
 * request asks accessToken for a token, so the header reflects the token current at call time.
 */
package com.dradetia.programoptions.factory

import com.dradetia.programoptions.model.CachedProgramOptionCollection
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPathPart
import kotlinx.coroutines.withTimeout

class ProgramCollectionsApi(
    private val client: HttpClient,
    private val baseUrl: String,
    private val requestTimeoutMillis: Long? = 10_000L,
    private val authorizationScheme: String = "Bearer",
    private val accessToken: suspend () -> String,
) {
    suspend fun get(
        name: String,
        customerTypeCode: String,
        etag: String? = null,
        productTypeCode: String = "",
    ): ProgramCollectionResponse {
        // A null requestTimeoutMillis skips the timeout entirely; otherwise a request that takes
        // too long throws TimeoutCancellationException rather than returning.
        val response = requestTimeoutMillis?.let { timeout ->
            withTimeout(timeout) {
                getRequest(name = name, customerTypeCode = customerTypeCode, productTypeCode = productTypeCode, etag = etag)
            }
        } ?: getRequest(name = name, customerTypeCode = customerTypeCode, productTypeCode = productTypeCode, etag = etag)

        if (response.status == HttpStatusCode.NotModified) {
            return ProgramCollectionResponse.NotModified
        }

        // Any status other than 304 or 200, such as 404 or 500, throws IllegalStateException
        // naming the code and collection.
        check(response.status == HttpStatusCode.OK) {
            "Factory returned HTTP ${response.status.value} for collection $name"
        }

        val dto = response.body<ProgramCollectionDto>()

        return ProgramCollectionResponse.Modified(
            CachedProgramOptionCollection(
                collection = dto.toModel(),
                etag = response.headers[HttpHeaders.ETag],
            ),
        )
    }

    private suspend fun getRequest(
        name: String,
        customerTypeCode: String,
        productTypeCode: String,
        etag: String?,
    ): HttpResponse {
        val escapedName = name.encodeURLPathPart()
        // Trimming trailing slashes means a base URL ending in '/' still yields a single slash
        // before api.
        return client.get("${baseUrl.trimEnd('/')}/api/program_collections/$escapedName") {
            header(HttpHeaders.Authorization, "$authorizationScheme ${accessToken()}")
            parameter("customer_type_code", customerTypeCode)
            // Blank product type codes are left out of the query.
            if (productTypeCode.isNotBlank()) {
                parameter("product_type_code", productTypeCode)
            }
            // Conditional request: the server answers 304 when the cached ETag still matches
            etag?.let { header(HttpHeaders.IfNoneMatch, it) }
        }
    }
}
