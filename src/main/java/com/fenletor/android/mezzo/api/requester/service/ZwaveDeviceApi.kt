/*
 * Retrofit service for Z-Wave devices under api/v4/zwave/devices: adding and deleting them,
 * reading notifications, reading and setting colours, and PATCH updates to capability, icon, info,
 * the device and its security option. Each kind of update has its own sub-path and body type, so
 * the caller picks the method that matches the change. Devices are addressed by number: as a Long
 * in path calls, but as an Int in the query of setDeviceIcon. Every call adds User-Agent: Android
 * and takes the Access-Token header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.zwave.SetZWaveColourRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveCapabilitySphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveInfoSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveSecurityOptionSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveUpdateRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.GetZWaveColorsJsonResponse
import com.fenletor.android.mezzo.api.response.json.zwave.ZWaveNotificationsSphereResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ZwaveDeviceApi {

    /**
     * Unlike deleteDevice, no number appears in the URL; everything sent is in the
     * ZWaveSphereRequest body.
     */
    @POST(BASE_PATH)
    @Headers("User-Agent: Android")
    fun addDevice(
            @Header("Access-Token") accessToken: String,
            @Body request: ZWaveSphereRequest
    ): Call<BaseJsonResponse>

    /**
     * number fills the path, so 7 sends DELETE api/v4/zwave/devices/7.
     */
    @DELETE("$BASE_PATH/{number}")
    @Headers("User-Agent: Android")
    fun deleteDevice(
            @Header("Access-Token") accessToken: String,
            @Path("number") number: Long
    ): Call<BaseJsonResponse>

    /**
     * Takes no device number; the request carries only the token header.
     */
    @GET("$BASE_PATH/notifications")
    @Headers("User-Agent: Android")
    fun getNotifications(
            @Header("Access-Token") accessToken: String
    ): Call<ZWaveNotificationsSphereResponse>

    /**
     * For number 7 this sends GET api/v4/zwave/devices/7/colors.
     */
    @GET("$BASE_PATH/{number}/colors")
    @Headers("User-Agent: Android")
    fun getZWaveColors(
        @Header("Access-Token") accessToken: String,
        @Path("number") number : Long
    ): Call<GetZWaveColorsJsonResponse>

    /**
     * Uses the literal path api/zwave/devices/{id}/colors, outside the v4 prefix of BASE_PATH,
     * with the placeholder named id. The reply type is the same as for getZWaveColors.
     */
    @POST("api/zwave/devices/{id}/colors")
    @Headers("User-Agent: Android")
    fun setZWaveColors(
        @Header("Access-Token") accessToken: String,
        @Path("id") number : Long,
        @Body request: SetZWaveColourRequest
    ): Call<GetZWaveColorsJsonResponse>

    /**
     * The device and the change are carried only in the ZWaveCapabilitySphereRequest body.
     */
    @PATCH("$BASE_PATH/capability")
    @Headers("User-Agent: Android")
    fun updateDeviceCapability(
            @Header("Access-Token") accessToken: String,
            @Body request: ZWaveCapabilitySphereRequest
    ): Call<BaseJsonResponse>

    /**
     * Both values go in the query as numbers, so number 7 and icon 2 give ?number=7&icon=2. Here
     * the number is an Int, not a Long.
     */
    @PATCH("$BASE_PATH/icon")
    @Headers("User-Agent: Android")
    fun setDeviceIcon(
            @Header("Access-Token") accessToken: String,
            @Query("number") number: Int,
            @Query("icon") iconCode: Int
    ): Call<BaseJsonResponse>

    /**
     * Sends the info changes as a body to the info sub-path.
     */
    @PATCH("$BASE_PATH/info")
    @Headers("User-Agent: Android")
    fun updateDeviceInfo(
            @Header("Access-Token") accessToken: String,
            @Body request: ZWaveInfoSphereRequest
    ): Call<BaseJsonResponse>

    /**
     * Sends a ZWaveUpdateRequest body to the device sub-path; it is separate from the info and
     * capability updates.
     */
    @PATCH("$BASE_PATH/device")
    @Headers("User-Agent: Android")
    fun updateDevice(
        @Header("Access-Token") accessToken: String,
        @Body request: ZWaveUpdateRequest
    ): Call<BaseJsonResponse>

    /**
     * Sends the security option change as its own body to its own sub-path.
     */
    @PATCH("$BASE_PATH/security_option")
    @Headers("User-Agent: Android")
    fun updateDeviceSecurityOption(
            @Header("Access-Token") accessToken: String,
            @Body request: ZWaveSecurityOptionSphereRequest
    ): Call<BaseJsonResponse>

    companion object {
        const val BASE_PATH = "api/v4/zwave/devices"
    }
}
