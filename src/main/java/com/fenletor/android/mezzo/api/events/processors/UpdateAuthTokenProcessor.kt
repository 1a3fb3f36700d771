/*
 * Copies the access token, refresh token and expiry from an auth token response into the
 * SecureData singleton, then persists all three with one updateDb call.
 */
package com.fenletor.android.mezzo.api.events.processors

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.AuthTokenResponse
import com.fenletor.android.mezzo.model.SecureData

class UpdateAuthTokenProcessor : EventProcessor<AuthTokenResponse> {
    override fun process(event: AuthTokenResponse) {
        val secureData = SecureData.instance
        secureData.accessToken = event.authTokens.accessToken
        secureData.refreshToken = event.authTokens.refreshToken
        secureData.expiresIn = event.authTokens.expiresIn
        secureData.updateDb()
    }
}
