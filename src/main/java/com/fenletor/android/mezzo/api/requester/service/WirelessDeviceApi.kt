/*
 * Retrofit service for wireless devices under api/v4/twr_devices. putWirelessDevice sends a
 * WirelessDeviceRequest body with PUT and receives a WirelessDeviceJsonResponse;
 * releaseWirelessDevice removes a device by number. The token parameter is named authorization,
 * but it is still sent as the Access-Token header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.WirelessDeviceRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.WirelessDeviceJsonResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

interface WirelessDeviceApi {

    @PUT(BASE_PATH)
    @Headers("User-Agent: Android")
    fun putWirelessDevice(
        @Header("Access-Token") authorization: String,
        @Body wirelessDeviceRequest: WirelessDeviceRequest
    ): Call<WirelessDeviceJsonResponse>
    
    /**
     * number fills the path, so 5 sends DELETE api/v4/twr_devices/5.
     */
    @DELETE("$BASE_PATH/{number}")
    @Headers("User-Agent: Android")
    fun releaseWirelessDevice(
        @Header("Access-Token") authorization: String,
        @Path("number") number: Int
    ): Call<BaseJsonResponse>

    companion object {
        const val BASE_PATH = "api/v4/twr_devices"
    }
}
