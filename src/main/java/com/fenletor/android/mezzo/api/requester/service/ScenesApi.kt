/*
 * Manages scenes and their web actions under api/v4/scenes, each call authenticated by an
 * Access-Token header. Scenes are saved with PUT to update, switched on or off with PUT to the
 * base path, and deleted by number. Web actions share WEB_ACTIONS_PATH for listing, posting and
 * deleting.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.scene.PostWebActionRequest
import com.fenletor.android.mezzo.api.request.scene.PutSceneRequest
import com.fenletor.android.mezzo.api.request.scene.SetSceneActivationStatusRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.scene.SceneJsonResponse
import com.fenletor.android.mezzo.api.response.json.scene.WebActionsJsonResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ScenesApi {

    companion object {
        private const val BASE_PATH = "api/v4/scenes"
        /**
         * Built from BASE_PATH, so changing the base path also moves every web-action call.
         */
        private const val WEB_ACTIONS_PATH = "$BASE_PATH/web_actions"
    }

    /**
     * All numbers go as one string in web_actions_numbers; joining several numbers must happen
     * before the call.
     */
    @DELETE(WEB_ACTIONS_PATH)
    @Headers("User-Agent: Android")
    fun deleteWebActions(
        @Header("Access-Token") authorization: String,
        @Query("web_actions_numbers") webActions: String
    ): Call<WebActionsJsonResponse>

    /**
     * PUT to scenes/update with a PutSceneRequest body, which differs from
     * setSceneActivationStatus only in path and body type.
     */
    @PUT("$BASE_PATH/update")
    @Headers("User-Agent: Android")
    fun putScene(
            @Header("Access-Token") authorization: String,
            @Body request: PutSceneRequest
    ): Call<SceneJsonResponse>

    /**
     * Both calls share the SceneJsonResponse reply type.
     */
    @PUT(BASE_PATH)
    @Headers("User-Agent: Android")
    fun setSceneActivationStatus(
            @Header("Access-Token") authorization: String,
            @Body request: SetSceneActivationStatusRequest
    ): Call<SceneJsonResponse>

    @POST(WEB_ACTIONS_PATH)
    @Headers("User-Agent: Android")
    fun postWebActions(
        @Header("Access-Token") authorization: String,
        @Body request: PostWebActionRequest
    ): Call<WebActionsJsonResponse>

    /**
     * Unlike GeofenceApi.deleteGeofence, type has no default here, so every caller must supply it.
     */
    @DELETE("$BASE_PATH/{id}")
    @Headers("User-Agent: Android")
    fun deleteScene(
            @Header("Access-Token") authorization: String,
            @Path("id") number: Long,
            @Query("type") type: String
    ): Call<BaseJsonResponse>

    @GET(WEB_ACTIONS_PATH)
    @Headers("User-Agent: Android")
    fun getWebActions(
        @Header("Access-Token") authorization: String,
    ): Call<WebActionsJsonResponse>
}
