/*
 * A single Retrofit call that posts a PostUnitAdminRequest body to api/v4/users/admin with the
 * Access-Token and User-Agent: Android headers. The reply is parsed as PostUnitAdminJsonResponse.
 * Its method name matches one in UnitDeviceApi, but it targets a different address.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.PostUnitAdminRequest
import com.fenletor.android.mezzo.api.response.json.PostUnitAdminJsonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UnitUserApi {
    @POST("$BASE_PATH/admin")
    @Headers("User-Agent: Android")
    fun postUnitDeviceInfo(
            @Header("Access-Token") accessToken: String,
            @Body body: PostUnitAdminRequest
    ): Call<PostUnitAdminJsonResponse>

    companion object {
        const val BASE_PATH = "api/v4/users"
    }
}
