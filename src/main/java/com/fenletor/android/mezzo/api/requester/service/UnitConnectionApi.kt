/*
 * A single Retrofit call that fetches connection data for one unit. The serial number goes into
 * the path and the SSID into the query, so serial ABC and SSID Home give
 * api/v4/unit_connects/ABC?ssid=Home. Retrofit URL-encodes both values, so spaces or slashes in
 * them do not break the address.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.ConnectionDataJsonResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface UnitConnectionApi {
    @GET("$PATH/{serial_number}")
    fun getConnectionData(
        @Header("Access-Token") accessToken: String,
        @Path("serial_number") deviceSerial: String,
        @Query("ssid") deviceSsid: String
    ): Call<ConnectionDataJsonResponse>

    companion object {
        private const val PATH = "api/v4/unit_connects"
    }
}
