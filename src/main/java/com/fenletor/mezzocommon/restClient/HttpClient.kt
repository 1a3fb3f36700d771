/*
 * Builds the Ktor client used to call the cloud host, along with its JSON settings and a logger
 * that forwards to Kermit. Each request starts from an HTTPS base URL, has 20-second timeouts, is
 * logged with headers, and uses JSON bodies. Bearer tokens are loaded from CredentialsStorage and
 * refreshed through OAUTH_PATH, and each new pair is stored again. A response validator turns
 * failures into readable exceptions: connection errors get a plain message and 4xx bodies become
 * SphereApiError where they parse. clearTokens makes the client drop its cached tokens.
 */
package com.fenletor.mezzocommon.restClient

import co.touchlab.kermit.Severity
import com.fenletor.mezzocommon.restClient.credentials.BearerTokenJson
import com.fenletor.mezzocommon.restClient.credentials.Credentials
import com.fenletor.mezzocommon.restClient.credentials.CredentialsStorage
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLProtocol
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val OAUTH_PATH = "oauth/token"

/**
 * Unknown server fields are skipped rather than failing decoding, and coerceInputValues lets
 * defaults replace values that cannot be decoded.
 */
fun createJSON() =
    Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

fun createLogger(): Logger =
    object : Logger {
        private val logger = co.touchlab.kermit.Logger.withTag("HttpClient")

        override fun log(message: String) {
            // Messages are written at Info only while Kermit lets Info through.
            if (logger.config.minSeverity <= Severity.Info) {
                logger.log(Severity.Info, logger.tag, null, message)
            }
        }
    }

@Suppress("LongMethod")
internal fun createHttpClient(
    json: Json,
    logger: Logger,
    cloudHost: String,
    clientId: String,
    clientSecret: String,
    credentialsStorage: CredentialsStorage,
) = HttpClient {

    // Non-2xx responses throw, so 4xx responses reach the validator below as
    // ClientRequestException.
    expectSuccess = true

    defaultRequest {
        url {
            // Relative paths such as OAUTH_PATH resolve to HTTPS on cloudHost; a full URL gives its own
            // scheme, host and port.
            takeFrom(if ("://" in cloudHost) cloudHost else "${URLProtocol.HTTPS.name}://$cloudHost")
        }
    }

    install(HttpTimeout) {
        requestTimeoutMillis = 20_000L
        connectTimeoutMillis = 20_000L
        socketTimeoutMillis = 20_000L
    }

    install(Logging) {
        this.logger = logger
        level = LogLevel.HEADERS
        // Token requests carry credentials in the URL, so they are not logged
        filter { request -> request.url.encodedPath.removePrefix("/") != OAUTH_PATH }
        // Keep bearer tokens out of the logs
        sanitizeHeader { header -> header == HttpHeaders.Authorization }
    }

    install(ContentNegotiation) {
        json(json)
    }

    install(Auth) {
        bearer {
            // The token endpoint itself is called without a bearer token
            sendWithoutRequest { request ->
                !request.url.encodedPath.removePrefix("/").equals(OAUTH_PATH)
            }

            loadTokens {
                val credentials = credentialsStorage.getCredentials()
                // Null means no stored session, so requests go out with no Authorization header.
                if (credentials != null) BearerTokens(credentials.accessToken, credentials.refreshToken) else null
            }

            refreshTokens {
                // Refreshing needs a refresh token from the loaded pair. checkNotNull throws
                // IllegalStateException when there is none.
                val refreshToken: String = checkNotNull(this.oldTokens?.refreshToken)
                // The grant is sent as query parameters, which is why the Logging filter skips
                // this path.
                val bearerTokenResponse: BearerTokenJson = client.post(OAUTH_PATH) {
                    parameter("refresh_token", refreshToken)
                    parameter("client_id", clientId)
                    parameter("client_secret", clientSecret)
                    parameter("grant_type", "refresh_token")
                }.body()

                // Storage is updated before the tokens are returned, so a later loadTokens (for
                // example after clearTokens) reads the new pair.
                credentialsStorage.saveCredentials(
                    Credentials(
                        accessToken = bearerTokenResponse.accessToken,
                        refreshToken = bearerTokenResponse.refreshToken,
                    ),
                )

                BearerTokens(
                    accessToken = bearerTokenResponse.accessToken,
                    refreshToken = bearerTokenResponse.refreshToken,
                )
            }
        }
    }

    HttpResponseValidator {
        // Other causes, such as 5xx server errors, pass through unchanged after this handler
        // returns.
        handleResponseExceptionWithRequest { cause, _ ->
            if (cause is IOException) {
                throw Exception("Please check your internet connection", cause)
            } else if (cause is ClientRequestException) {
                val exception = cause
                val response = exception.response

                if (response.status == HttpStatusCode.BadRequest) {
                    // If the 400 body does not decode as SphereApiErrorResponse, the decoding
                    // error propagates instead.
                    val error = response.body<SphereApiErrorResponse>().error
                    throw SphereApiError(error.code, error.message)
                }

                throw getErrorWithCorrectMessage(response.status.value, exception.message, exception)
            }
        }
    }
}

fun clearTokens(client: HttpClient) {
    val authProvider = client.authProviders.filterIsInstance<BearerAuthProvider>().firstOrNull()
    // Does nothing when no bearer provider is installed.
    authProvider?.clearToken()
}

/**
 * For example, a message ending in Text: "{"error":{"message":"Bad"}}" has its outer quotes
 * dropped and yields SphereApiError(code, "Bad").
 */
private fun getErrorWithCorrectMessage(
    errorCode: Int,
    message: String,
    defaultException: ClientRequestException,
): Exception =
    try {
        // The error body is quoted after "Text: " in the exception message
        val errorJson =
            message
                .substringAfter("Text: ")
                .drop(1)
                .dropLast(1)

        val errorObject = createJSON().decodeFromString<ErrorResponse>(errorJson)
        // If the body has no error message, the whole exception text is used.
        val userMessage = errorObject.error?.message ?: message
        SphereApiError(errorCode, userMessage)
    } catch (ex: Throwable) {
        co.touchlab.kermit.Logger.w("Can't parse exception message: $message")
        defaultException
    }
