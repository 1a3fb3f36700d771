/*
 * Maps a token JSON body onto Kotlin fields, with SerializedName binding snake_case keys such as
 * access_token and expires_in to camelCase properties.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName

data class AuthTokenJsonResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("created_at") val createdAt: Int
) : BaseJsonResponse()
