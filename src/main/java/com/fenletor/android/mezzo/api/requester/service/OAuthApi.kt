/*
 * Retrofit declarations for the token and revoke endpoints; both are form-encoded POSTs sent with
 * a fixed User-Agent of Android.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.AuthTokenJsonResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * OAuth token endpoints of the cloud; each call names the app's client.
 */
interface OAuthApi {

    @FormUrlEncoded
    @Headers("User-Agent: Android")
    @POST("oauth/token")
    fun getToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("username") username: String? = null,
        @Field("password") password: String? = null,
        @Field("refresh_token") refreshToken: String? = null,
        @Field("scope") scope: String? = null
    ): Call<AuthTokenJsonResponse>

    @FormUrlEncoded
    @Headers("User-Agent: Android")
    @POST("oauth/revoke")
    fun revokeToken(
        @Field("token") token: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Call<BaseJsonResponse>
}
