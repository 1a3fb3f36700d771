package com.fenletor.mezzocommon.restClient.credentials

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the oauth/token answer.
 */
@Serializable
class BearerTokenJson(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
)
