/*
 * Asks a factory service for the firmware release that matches a device's current version and
 * serial number, then for that release's attachments filtered by optional hardware codes. Both
 * calls resolve from the host root and authenticate with an Authorization header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.configuration.onCloudHost
import com.fenletor.android.mezzo.api.response.json.FirmwareAttachments
import com.fenletor.android.mezzo.api.response.json.FirmwareRelease

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface FactoryApi {
    /**
     * Sends the current version and serial number as query parameters; neither may be null.
     */
    @GET("/api/firmware_release")
    @Headers("User-Agent: Android")
    fun getFirmwareRelease(
            @Header(value = AUTHORIZATION_HEADER) authorization: String,
            @Query("current_version") currentVersion: String,
            @Query("serial_number") deviceSerial: String
    ): Call<FirmwareRelease>


    /**
     * Retrofit leaves a null filter out of the query.
     */
    @GET("/api/firmware_attachments")
    @Headers("User-Agent: Android")
    fun getFirmwareAttachments(
        @Header(value = AUTHORIZATION_HEADER) authorization: String,
        @Query("release_id") releaseId: String,
        @Query("cellular_type_imei_prefix") imeiPrefix: String?,
        @Query("cellular_type_code") cellularTypeCode: String?,
        @Query("bootloader_revision_code") bootloaderRevisionCode: String?,
        @Query("voice_revision") voiceRevision: String?,
        @Query("voice_type_code") voiceTypeCode: String?
    ): Call<FirmwareAttachments>
    companion object {
        // Unlike the v4 services, this header name is Authorization, and its full value comes from
        // the caller.
        private const val AUTHORIZATION_HEADER = "Authorization"
        // No method here applies this as a default, so it is sent only when a caller passes it as
        // imeiPrefix.
        const val IMEI_DEFAULT_PREFIX = "0000"
        // Initialized once with the companion, by passing the fixed address to onCloudHost.
        val FACTORY_API_URL = onCloudHost("https://factory-api.example/")
    }
}
