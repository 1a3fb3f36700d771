package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.startCloudStandIn
import com.fenletor.android.mezzo.api.exception.MezzoApiError
import com.fenletor.android.mezzo.api.request.AuthTokenRequest
import com.fenletor.android.mezzo.api.request.SphereUserRequestModel
import com.fenletor.android.mezzo.model.SecureData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up and sign-in as the app does them (client-credentials grant, sphere user, password grant),
 * against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AuthApiRequesterTest {

    @Before
    fun startCloud() {
        startCloudStandIn()
    }

    @Test
    fun signedUpUserSignsInAndAWrongPasswordIsRefused() {
        // The sign-up needs a client-credentials token of the wizard scope, because no account
        // exists yet to sign in with.
        AuthApiRequester.authByClientCredentials(AuthApiRequester.Scopes.WIZARD)
        SphereUserApiRequester.signUp(
            SphereUserRequestModel("Anna", "Anna", "Lee", "+100200300", "anna@example.test", "secret1")
        )

        // The password grant must store its new access token in SecureData, and that token then
        // serves getMe for the same account.
        val signedIn = AuthApiRequester.authByPassword(AuthTokenRequest("anna@example.test", "secret1"))
        assertEquals(signedIn.accessToken, SecureData.instance.accessToken)
        assertEquals("anna@example.test", SphereUserApiRequester.getMe().sphereUser.email)

        // A wrong password must fail as a MezzoApiError with code 401 and the server's message. It
        // must also leave the token from the good sign-in stored.
        val refused = runCatching {
            AuthApiRequester.authByPassword(AuthTokenRequest("anna@example.test", "wrong-password"))
        }.exceptionOrNull()
        assertTrue(refused is MezzoApiError)
        assertEquals(401, (refused as MezzoApiError).eventCode)
        assertEquals("Invalid email or password", refused.message)
        assertEquals(signedIn.accessToken, SecureData.instance.accessToken)
    }

    @Test
    fun revokedTokenNoLongerServes() {
        // A client-credentials grant with no scope gives a token pair. Revoking its access token
        // must make the paired refresh token fail too, with 401.
        val granted = AuthApiRequester.authByClientCredentials(null)
        AuthApiRequester.revokeAccessToken(granted.accessToken)

        val refused = runCatching { AuthApiRequester.refreshAuthToken(granted.refreshToken) }.exceptionOrNull()
        assertTrue(refused is MezzoApiError)
        assertEquals(401, (refused as MezzoApiError).eventCode)
    }

}
