/*
 * Lists the available camera apps and records the chosen one through a PATCH to user settings,
 * whose only data is the camera_app_id query. Both paths start with a slash, so Retrofit resolves
 * them from the host root and drops any path in the base URL, and neither call sends a fixed
 * User-Agent header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.cameras.CameraAppListJsonResponse
import com.fenletor.android.mezzo.api.response.cameras.UpdateCameraSelectionJsonResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Query

interface CameraAppsApi {

    @GET("/api/v4/camera_apps")
    fun getCameraApps(@Header("Access-Token") token: String): Call<CameraAppListJsonResponse>

    @PATCH("/api/v4/user_settings")
    fun updateCameraAppSelection(@Header("Access-Token") token: String, @Query("camera_app_id") cameraAppId: Int): Call<UpdateCameraSelectionJsonResponse>
}
