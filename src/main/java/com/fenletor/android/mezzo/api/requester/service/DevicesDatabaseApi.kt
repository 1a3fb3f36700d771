/*
 * Queries a device database by product id, product type id and manufacturer id, and looks up TWR
 * devices by txid. Authentication uses an Authorization header rather than Access-Token, and
 * Retrofit omits that header when the value is null. The companion also exposes a URL value
 * computed with onCloudHost.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.configuration.onCloudHost
import com.fenletor.android.mezzo.api.response.json.TwrInfoResponse
import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface DevicesDatabaseApi {

    /**
     * getDevice and getDeviceInfo hit the same path with the same three ids. This one adds the
     * bracketed sender_info[username], sender_info[email] and sender_info[environment] keys, each
     * dropped from the query when null.
     */
    @GET("api/v1/devices")
    @Headers("User-Agent: Android")
    fun getDevice(
        @Header(AUTHORIZATION) authorization: String?,
        @Query("product_id") productId: Int,
        @Query("product_type_id") productTypeId: Int,
        @Query("manufacturer_id") manufacturerId: Int,
        @Query("sender_info[username]") senderInfoUserName: String?,
        @Query("sender_info[email]") senderInfoEmail: String?,
        @Query("sender_info[environment]") senderInfoEnvironment: String?
    ): Call<ZwInfoResponse>

    /**
     * Same request as getDevice, but it sends an optional version query in place of the
     * sender_info fields.
     */
    @GET("api/v1/devices")
    @Headers("User-Agent: Android")
    fun getDeviceInfo(
        @Header(AUTHORIZATION) authorization: String?,
        @Query("product_id") productId: Int,
        @Query("product_type_id") productTypeId: Int,
        @Query("manufacturer_id") manufacturerId: Int,
        @Query("version") version: String?
    ): Call<ZwInfoResponse>

    /**
     * The leading slash resolves this path from the host root. The txid query key comes from
     * TRW_TXID, so a null txid sends no filter at all.
     */
    @GET("/api/v1/twr_devices/type")
    @Headers("User-Agent: Android")
    fun getTWRDevice(
        @Header(AUTHORIZATION) authorization: String?,
        @Query(TRW_TXID) txid: String?
    ): Call<TwrInfoResponse>
    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val TRW_TXID = "txid"
        // Initialized once with the companion, by passing the fixed address to onCloudHost.
        val ZW_DATABASE_URL = onCloudHost("https://zwave-api.example/")
    }
}
