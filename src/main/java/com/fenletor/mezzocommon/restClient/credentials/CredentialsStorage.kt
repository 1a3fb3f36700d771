package com.fenletor.mezzocommon.restClient.credentials

/**
 * Where the platform keeps the token pair; null when nothing usable is stored.
 */
interface CredentialsStorage {
    suspend fun getCredentials(): Credentials?
    suspend fun saveCredentials(credential: Credentials)
}
