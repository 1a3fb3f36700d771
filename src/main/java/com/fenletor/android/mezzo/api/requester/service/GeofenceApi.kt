/*
 * Saves and deletes geofences and reports entering or exiting one, all under api/v4 with an
 * Access-Token header. Only the two trigger calls add the fixed User-Agent header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.geofence.PutGeofenceJsonRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.GeofenceJsonResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GeofenceApi {
    /**
     * The geofence data travels as the PutGeofenceJsonRequest body, and the reply is a
     * GeofenceJsonResponse.
     */
    @PUT("$BASE_PATH/$GEOFENCE")
    fun putGeofence(
        @Header("Access-Token") accessToken: String,
        @Body putGeofenceRequest: PutGeofenceJsonRequest
    ): Call<GeofenceJsonResponse>

    /**
     * type defaults to number, so a Kotlin call deleteGeofence(token, 5) requests
     * geofences/5?type=number.
     */
    @DELETE("$BASE_PATH/$GEOFENCE/{id}")
    fun deleteGeofence(
        @Header("Access-Token") accessToken: String,
        @Path("id") number: Long,
        @Query("type") type: String = "number"
    ): Call<BaseJsonResponse>

    /**
     * Reports an entry as a PATCH to trigger_geofence/entered, identifying the geofence only by
     * the number query.
     */
    @PATCH("$BASE_PATH/$TRIGGER_GEOFENCE/entered")
    @Headers("User-Agent: Android")
    fun postEnterGeofenceToSphere(
            @Header("Access-Token") accessToken: String,
            @Query("number") number: Long
    ): Call<BaseJsonResponse>

    /**
     * The exit counterpart: same number query, sent to trigger_geofence/exited.
     */
    @PATCH("$BASE_PATH/$TRIGGER_GEOFENCE/exited")
    @Headers("User-Agent: Android")
    fun postExitGeofenceToSphere(
            @Header("Access-Token") accessToken: String,
            @Query("number") number: Long
    ): Call<BaseJsonResponse>

    companion object {
        private const val BASE_PATH = "api/v4"
        private const val GEOFENCE = "geofences"
        private const val TRIGGER_GEOFENCE = "trigger_geofence"
    }
}
