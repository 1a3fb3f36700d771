/*
 * Keeps the access and refresh tokens in the SecureData singleton, touching it only on the
 * background dispatcher. Reading builds Credentials from both tokens and may log the user out when
 * the refresh token is missing; saving sets both tokens and then persists them.
 */
package com.fenletor.android.mezzo.feature.auth

import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.LogOutManager
import com.fenletor.mezzo.sharedAndroidUI.strings.isNotNullOrBlank
import com.fenletor.mezzocommon.restClient.credentials.Credentials
import com.fenletor.mezzocommon.restClient.credentials.CredentialsStorage

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CredentialStorageImpl(private val backgroundDispatcher: CoroutineDispatcher) : CredentialsStorage, ILoggable {

    /**
     * Reads both tokens on the background dispatcher and returns null unless both tokens are
     * usable.
     */
    override suspend fun getCredentials(): Credentials? {
        return withContext(backgroundDispatcher) {
            val secureData = SecureData.instance
            val accessToken = secureData.accessToken
            val refreshToken = secureData.refreshToken

            when {
                // The refresh token must pass isNotNullOrBlank, while the access token only has to
                // be non-null, so an empty access token still yields Credentials.
                refreshToken.isNotNullOrBlank() && accessToken != null ->
                    Credentials(requireNotNull(accessToken), requireNotNull(refreshToken))
                else -> {
                    // No usable tokens: a missing refresh token forces a logout
                    if (refreshToken.isNullOrEmpty()) {
                        LogOutManager.logout(LogOutManager.Reason.REFRESH_TOKEN_IS_BROKEN)
                    }
                    null
                }
            }
        }
    }

    override suspend fun saveCredentials(credential: Credentials) {
        withContext(backgroundDispatcher) {
            SecureData.instance.apply {
                accessToken = credential.accessToken
                refreshToken = credential.refreshToken

                // Both fields are assigned before updateDb runs, so it sees the new pair together.
                updateDb()
            }
        }
    }

}
