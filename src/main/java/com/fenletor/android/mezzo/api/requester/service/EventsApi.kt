/*
 * Fetches the event configuration rules with one GET to rules under the events base path,
 * authenticated by an Access-Token header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.EventsConfigJsonResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface EventsApi {
    companion object {
        const val BASE_PATH = "api/v4/events"
    }

    @GET("$BASE_PATH/rules")
    @Headers("User-Agent: Android")
    fun getEventConfigRules(
        @Header("Access-Token") accessToken: String,
    ): Call<EventsConfigJsonResponse>
}
