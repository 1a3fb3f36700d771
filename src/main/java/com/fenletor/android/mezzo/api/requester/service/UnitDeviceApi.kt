/*
 * Retrofit service for unit devices under api/v4/unit_devices: registering and updating them,
 * wizard checks, unit tokens, device lists, time settings, home Wi-Fi, health reports,
 * provisioning sign-in and firmware language. Each call takes the Access-Token header and returns
 * a Call that runs only when executed or enqueued. Path and query keys come from the companion
 * constants, so changing PARAMETER_SERIAL_NUMBER changes both the {serial_number} placeholders and
 * the serial_number query key. Every method except getHealth and firmwareLang adds a fixed
 * User-Agent: Android header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.PostUnitDeviceRequest
import com.fenletor.android.mezzo.api.request.SetTimeLocationRequest
import com.fenletor.android.mezzo.api.request.UpdateUnitDeviceRequest
import com.fenletor.android.mezzo.api.response.json.AdminExistsJsonResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.CheckWizardJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitDeviceJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitDevicesListJsonResponse
import com.fenletor.android.mezzo.api.response.json.UnitHealthResponse
import com.fenletor.android.mezzo.api.response.json.UnitTokenJsonResponse
import com.fenletor.android.mezzo.api.response.json.firmware.FirmwareLangJsonResponse
import com.fenletor.android.mezzo.api.response.json.time.TimeJsonResponse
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

interface UnitDeviceApi {
    /**
     * Creates the device record from PostUnitDeviceRequest. The reply type is shared with
     * getUnitDeviceInfo and both PATCH calls.
     */
    @POST(BASE_PATH)
    @Headers("User-Agent: Android")
    fun postUnitDeviceInfo(
            @Header("Access-Token") accessToken: String,
            @Body body: PostUnitDeviceRequest
    ): Call<UnitDeviceJsonResponse>

    @GET("$BASE_PATH/{$PARAMETER_UNIT_TOKEN}")
    @Headers("User-Agent: Android")
    fun getUnitDeviceInfo(
            @Header("Access-Token") accessToken: String,
            @Path(PARAMETER_UNIT_TOKEN) unitToken: String
    ): Call<UnitDeviceJsonResponse>

    /**
     * This call and updateTimeLocation PATCH the same address with different body types. What gets
     * changed depends on which JSON fields each body carries.
     */
    @PATCH(BASE_PATH)
    @Headers("User-Agent: Android")
    fun updateUnitDevice(
            @Header("Access-Token") accessToken: String,
            @Body body: UpdateUnitDeviceRequest
    ): Call<UnitDeviceJsonResponse>

    /**
     * Uses the same endpoint and reply type as updateUnitDevice, but sends a
     * SetTimeLocationRequest as the body.
     */
    @PATCH(BASE_PATH)
    @Headers("User-Agent: Android")
    fun updateTimeLocation(
            @Header("Access-Token") accessToken: String,
            @Body body: SetTimeLocationRequest,
    ): Call<UnitDeviceJsonResponse>

    /**
     * The serial goes in the query as serial_number=..., whereas getWizardStatus puts the same key
     * in the path.
     */
    @GET("$BASE_PATH/wizard_check")
    @Headers("User-Agent: Android")
    fun checkWizard(
            @Header("Access-Token") accessToken: String,
            @Query(PARAMETER_SERIAL_NUMBER) serialNumber: String
    ): Call<CheckWizardJsonResponse>

    /**
     * This is a DELETE on the base path. The device is chosen by the query key serial, not by
     * PARAMETER_SERIAL_NUMBER as in the other calls.
     */
    @DELETE(BASE_PATH)
    @Headers("User-Agent: Android")
    fun deleteWizard(
            @Header("Access-Token") accessToken: String,
            @Query("serial") serial: String
    ): Call<BaseJsonResponse>

    /**
     * Sends only the access token, with no body or parameters, and parses the reply as
     * UnitTokenJsonResponse.
     */
    @POST("$BASE_PATH/token")
    @Headers("User-Agent: Android")
    fun generateNewUnitToken(
            @Header("Access-Token") accessToken: String
    ): Call<UnitTokenJsonResponse>

    @GET(BASE_PATH)
    @Headers("User-Agent: Android")
    fun getUnitDevices(
            @Header("Access-Token") accessToken: String
    ): Call<UnitDevicesListJsonResponse>

    /**
     * Returns the same list type as getUnitDevices but from the index/devices_with_creator_id
     * address, so both lists can be handled the same way.
     */
    @GET("$BASE_PATH/index/devices_with_creator_id")
    @Headers("User-Agent: Android")
    fun getUnitDevicesWithoutUnitUser(
            @Header("Access-Token") accessToken: String
    ): Call<UnitDevicesListJsonResponse>

    /**
     * A PATCH with no body; the serial in the query names the device.
     */
    @PATCH("$BASE_PATH/use")
    @Headers("User-Agent: Android")
    fun useUnitDevice(
            @Header("Access-Token") accessToken: String,
            @Query(PARAMETER_SERIAL_NUMBER) serialNumber: String
    ): Call<BaseJsonResponse>

    /**
     * The serial fills the {serial_number} path segment, and the reply is parsed as
     * AdminExistsJsonResponse.
     */
    @GET("$BASE_PATH/wizard_status/{$PARAMETER_SERIAL_NUMBER}")
    @Headers("User-Agent: Android")
    fun getWizardStatus(
            @Header("Access-Token") accessToken: String,
            @Path(PARAMETER_SERIAL_NUMBER) serialNumber: String
    ): Call<AdminExistsJsonResponse>

    /**
     * Retrofit writes the Booleans as text, so setTime(token, t, true, false) adds
     * automatic_time=true&needs_sync_with_device=false. The time string is sent as given, only
     * URL-encoded.
     */
    @PATCH("$BASE_PATH/time_set")
    @Headers("User-Agent: Android")
    fun setTime(
            @Header("Access-Token") accessToken: String,
            @Query("time") time: String,
            @Query("automatic_time") isAutomatic: Boolean,
            @Query("needs_sync_with_device") shouldSphereChangeTimeOnDevice: Boolean
    ): Call<TimeJsonResponse>

    /**
     * Reads back the same TimeJsonResponse type that setTime returns.
     */
    @GET("$BASE_PATH/time_get")
    @Headers("User-Agent: Android")
    fun getTime(
            @Header("Access-Token") accessToken: String
    ): Call<TimeJsonResponse>

    /**
     * Adding and removing a home Wi-Fi use the same address and query key; only the HTTP method
     * differs. An SSID with spaces or symbols is URL-encoded in the query.
     */
    @Headers("User-Agent: Android")
    @POST("$BASE_PATH/home_wifi")
    fun postTrustedWifi(
            @Header("Access-Token") accessToken: String,
            @Query("home_wifi_ssid") homeWifi: String
    ): Call<BaseJsonResponse>

    @Headers("User-Agent: Android")
    @DELETE("$BASE_PATH/home_wifi")
    fun deleteTrustedWifi(
            @Header("Access-Token") accessToken: String,
            @Query("home_wifi_ssid") homeWifi: String
    ): Call<BaseJsonResponse>

    /**
     * The path starts with api/unit_devices rather than BASE_PATH, so it is outside the v4 prefix.
     * Push token and app version both go in the query, and there is no fixed User-Agent header.
     */
    @GET("api/unit_devices/health")
    fun getHealth(
        @Header("Access-Token") accessToken: String,
        @Query("push_token") pushToken: String,
        @Query("app_version") appVersion: String
    ): Call<UnitHealthResponse>

    /**
     * Sends the serial and the user code as query parameters with no body.
     */
    @POST("$BASE_PATH/sign_in_provision")
    @Headers("User-Agent: Android")
    fun singInProvision(
        @Header("Access-Token") accessToken: String,
        @Query(PARAMETER_SERIAL_NUMBER) serialNumber: String,
        @Query("code") userCode: String
    ): Call<BaseJsonResponse>

    /**
     * The serial fills the path. Unlike most calls here, no fixed User-Agent header is added.
     */
    @GET("$BASE_PATH/language/{$PARAMETER_SERIAL_NUMBER}")
    fun firmwareLang(
            @Header("Access-Token") accessToken: String,
            @Path(PARAMETER_SERIAL_NUMBER) serialNumber: String
    ): Call<FirmwareLangJsonResponse>

    companion object {
        const val BASE_PATH = "api/v4/unit_devices"
        // Used both as a @Path placeholder name and as a @Query key, so one constant sets both
        // spellings.
        const val PARAMETER_SERIAL_NUMBER = "serial_number"
        const val PARAMETER_UNIT_TOKEN = "unit_token"
    }
}
