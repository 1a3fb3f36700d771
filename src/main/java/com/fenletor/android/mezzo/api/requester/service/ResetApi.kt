/*
 * Issues reset requests for users, scenes, devices or everything as DELETEs under api/v4/reset,
 * plus an energy reset. Each call takes only an Access-Token and returns a BaseJsonResponse.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface ResetApi {
    companion object {
        const val BASE_PATH = "api/v4/reset"
    }

    @DELETE("$BASE_PATH/users")
    @Headers("User-Agent: Android")
    fun resetUsers(
        @Header("Access-Token") accessToken: String
    ): Call<BaseJsonResponse>

    @DELETE("$BASE_PATH/scenes")
    @Headers("User-Agent: Android")
    fun resetScenes(
        @Header("Access-Token") accessToken: String
    ): Call<BaseJsonResponse>

    @DELETE("$BASE_PATH/all")
    @Headers("User-Agent: Android")
    fun resetAll(
        @Header("Access-Token") accessToken: String
    ): Call<BaseJsonResponse>

    /**
     * This is a GET, not a DELETE, and its path lies outside BASE_PATH.
     */
    @GET("api/energy/energies/reset")
    @Headers("User-Agent: Android")
    fun resetEnergy(
        @Header("Access-Token") accessToken: String
    ): Call<BaseJsonResponse>

    /**
     * The kind query selects which devices to reset; any string is sent as given.
     */
    @DELETE("$BASE_PATH/devices")
    @Headers("User-Agent: Android")
    fun resetDevices(
        @Header("Access-Token") accessToken: String,
        @Query("kind") devicesType: String
    ): Call<BaseJsonResponse>
}
