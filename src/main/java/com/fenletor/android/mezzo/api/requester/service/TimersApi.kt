/*
 * Retrofit service for timers under api/v4/timers: listing them, setting one with a JSON body, and
 * resetting one by number or all at once. Gson turns the nested request classes into JSON, which
 * is why timerType carries a SerializedName. None of these calls adds a fixed User-Agent header.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.google.gson.annotations.SerializedName
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.timers.GetTimersSphereResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface TimersApi {

    @GET("$BASE_PATH/$TIMERS")
    fun getTimers(@Header("Access-Token") accessToken: String): Call<GetTimersSphereResponse>

    @PUT("$BASE_PATH/$TIMERS/")
    fun setTimer(
        @Header("Access-Token") accessToken: String,
        @Body request: SetTimerRequest
    ): Call<BaseJsonResponse>

    @POST("$BASE_PATH/$TIMERS/reset_all")
    fun resetAllTimers(@Header("Access-Token") accessToken: String): Call<BaseJsonResponse>

    /**
     * number fills the {number} segment, so number 3 sends DELETE api/v4/timers/3.
     */
    @DELETE("$BASE_PATH/$TIMERS/{number}")
    fun resetTimer(
        @Header("Access-Token") accessToken: String,
        @Path("number") number: Int
    ): Call<BaseJsonResponse>

    /**
     * Gson writes this as {"number":1,"timer_type":...,"duration":{...}}. Only timerType is
     * renamed; the other fields keep their Kotlin names.
     */
    class SetTimerRequest(
            val number: Int,
            @SerializedName("timer_type")
            val timerType: String,
            val duration: DurationRequestModel
    )

    /**
     * The duration is split into parts rather than given as a total. For example, 90 minutes is
     * day 0, hour 1, minute 30, second 0. No range check is done here.
     */
    class DurationRequestModel(
            val day: Int,
            val hour: Int,
            val minute: Int,
            val second: Int
    )

    companion object {
        private const val BASE_PATH = "api/v4"
        private const val TIMERS = "timers"
    }
}
