/*
 * Answers a reminder with a PATCH that puts its id in the path of a v4 pills_events URL and sends
 * the status as a query. The reply is parsed as ZwInfoResponse.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface SimApi {
    @PATCH("api/$version/pills_events/{id}")
    @Headers("User-Agent: Android")
    fun answerReminder(
        @Header(value = "Access-Token") authorization: String,
        @Path("id") id: String,
        @Query("status") status: String
    ): Call<ZwInfoResponse>

    companion object {
        private const val version = "v4"
    }
}
