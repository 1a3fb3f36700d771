/*
 * Registers the phone as a mobile device with a PUT body and releases it by id with a DELETE, both
 * authenticated by an Access-Token header under one base path.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.MobileDeviceRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.MobileDeviceJsonResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface MobileDeviceApi {

    companion object{
        const val BASE_PATH = "api/v4/mobile_devices"
    }

    @PUT(BASE_PATH)
    @Headers("User-Agent: Android")
    fun putMobileDevice(
        @Header("Access-Token") authorization: String,
        @Body mobileDeviceRequest: MobileDeviceRequest
    ): Call<MobileDeviceJsonResponse>

    /**
     * The id is a String here, placed in the path, and the reply is parsed only as a
     * BaseJsonResponse.
     */
    @DELETE("$BASE_PATH/{id}")
    @Headers("User-Agent: Android")
    fun releaseMobileDevice(
        @Header("Access-Token") authorization: String,
        @Path("id") mobileDeviceId: String
    ):Call<BaseJsonResponse>
}
