/*
 * A single Retrofit call that posts to the devices sync_all endpoint with the Access-Token header
 * and no body. The reply is read as BaseJsonResponse.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SyncApi {

    @POST("api/v4/devices/sync_all")
    @Headers("User-Agent: Android")
    fun fullSyncIsRequiredRequest(@Header("Access-Token") accessToken: String): Call<BaseJsonResponse>
}
