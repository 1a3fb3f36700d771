/*
 * Each grant method sends one form POST through OAuthApi via makeRequest, tagged with its activity
 * type, then hands the answer to store. store writes the access token, refresh token and expiry
 * into the SecureData singleton and saves them with updateDb before returning the same response.
 * Only the password grant also records the login, and revoke leaves SecureData untouched.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClient
import com.fenletor.android.mezzo.api.requester.service.OAuthApi
import com.fenletor.android.mezzo.api.response.json.AuthTokenJsonResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.model.SecureData

/**
 * OAuth against the cloud with the app's client id and secret: password and client-credentials
 * grants, token refresh and revoke. A granted token is stored in [SecureData] for the other
 * requesters. Its client has no authenticator, so a refused grant is not retried.
 */
object AuthApiRequester : BaseRestApiRequester<OAuthApi>() {

    /**
     * spec is the text sent as the scope form field.
     */
    enum class Scopes(val spec: String) {
        USER("user"),
        WIZARD("wizard")
    }

    /**
     * A getter, so the configured cloud URL is read again on each use.
     */
    override val cloudUrl: String get() = configurationProvider.cloudUrl

    /**
     * Also a getter: each access builds a new RestClient for the URL read at that moment, so a
     * changed cloud URL takes effect on the next request.
     */
    override val service: OAuthApi get() = RestClient(cloudUrl).createService(OAuthApi::class.java)

    fun authByPassword(request: AuthTokenRequest): AuthTokenJsonResponse = store(
        makeRequest(
            service.getToken(
                GRANT_PASSWORD, configurationProvider.clientId, configurationProvider.clientSecret,
                username = request.username, password = request.password, scope = request.scopes.spec
            ),
            UserActivityType.CLOUD_SIGN_IN
        ),
        request.username
    )

    fun authByClientCredentials(scopes: Scopes?): AuthTokenJsonResponse = store(
        makeRequest(
            service.getToken(
                GRANT_CLIENT_CREDENTIALS, configurationProvider.clientId, configurationProvider.clientSecret,
                scope = scopes?.spec
            ),
            UserActivityType.CLOUD_GET_AUTH_TOKEN
        )
    )

    fun refreshAuthToken(refreshToken: String): AuthTokenJsonResponse = store(
        makeRequest(
            service.getToken(
                GRANT_REFRESH_TOKEN, configurationProvider.clientId, configurationProvider.clientSecret,
                refreshToken = refreshToken
            ),
            UserActivityType.CLOUD_REFRESH_AUTH_TOKEN
        )
    )

    fun revokeAccessToken(accessToken: String): BaseJsonResponse = makeRequest(
        service.revokeToken(accessToken, configurationProvider.clientId, configurationProvider.clientSecret),
        UserActivityType.CLOUD_REVOKE_AUTH_TOKEN
    )

    /**
     * The fields are set one by one on the shared instance and persisted together by updateDb. A
     * null login keeps the stored one, so client-credentials and refresh grants leave the
     * signed-in user's login as it was.
     */
    private fun store(tokens: AuthTokenJsonResponse, login: String? = null): AuthTokenJsonResponse {
        SecureData.instance.apply {
            accessToken = tokens.accessToken
            refreshToken = tokens.refreshToken
            expiresIn = tokens.expiresIn
            if (login != null) this.login = login
            updateDb()
        }
        return tokens
    }

    private const val GRANT_PASSWORD = "password"
    private const val GRANT_CLIENT_CREDENTIALS = "client_credentials"
    private const val GRANT_REFRESH_TOKEN = "refresh_token"
}
