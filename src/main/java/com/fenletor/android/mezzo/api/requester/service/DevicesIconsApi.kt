/*
 * Fetches device icons with one GET authenticated by an Access-Token header. The leading slash
 * resolves the path from the host root.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.model.DevicesIconsResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface DevicesIconsApi {
    @GET("/api/v4/icons")
    @Headers("User-Agent: Android")
    fun getIcons(@Header("Access-Token") token: String): Call<DevicesIconsResponse>
}
