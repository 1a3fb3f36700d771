/*
 * Saves and reads the display order of devices and scenes at one sphere_sort path. Both GET calls
 * hit the same URL and differ only in the model query value, which defaults to a file-level
 * constant, and in the response type they parse.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedDevicesJsonResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedScenesJsonResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

interface SphereSortApi {
    companion object {
        const val BASE_PATH = "api/v4/sphere_sort"
    }

    /**
     * The whole new order travels as a SortedEntitiesOrderRequest body, and only a
     * BaseJsonResponse comes back.
     */
    @PUT(BASE_PATH)
    @Headers("User-Agent: Android")
    fun updateOrder(
        @Header("Access-Token") authorization: String,
        @Body request: SortedEntitiesOrderRequest
    ): Call<BaseJsonResponse>

    /**
     * A Kotlin call getDevicesOrder(token) sends model=devices; passing another model still parses
     * the reply as OrderedDevicesJsonResponse.
     */
    @GET(BASE_PATH)
    @Headers("User-Agent: Android")
    fun getDevicesOrder(
        @Header("Access-Token") authorization: String,
        @Query("model") model: String = MODEL_DEVICES
    ): Call<OrderedDevicesJsonResponse>

    @GET(BASE_PATH)
    @Headers("User-Agent: Android")
    fun getScenesOrder(
        @Header("Access-Token") authorization: String,
        @Query("model") model: String = MODEL_SCENES
    ): Call<OrderedScenesJsonResponse>
}
