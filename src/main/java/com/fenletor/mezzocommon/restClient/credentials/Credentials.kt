package com.fenletor.mezzocommon.restClient.credentials

/**
 * The OAuth token pair the Ktor client sends as its bearer.
 */
class Credentials(
    val accessToken: String,
    val refreshToken: String,
)
