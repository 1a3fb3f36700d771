/*
 * Posts a GetDSTRequest as the request body to a daylight_saving path whose version segment comes
 * from the private constant, currently v3. It sends no access token.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.GetDSTRequest
import com.fenletor.android.mezzo.api.response.json.DSTResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface DaylightTimeSavingsApi {
    @POST("api/$version/daylight_saving")
    @Headers("User-Agent: Android")
    fun getDaylightTimeSavings(
        @Body request: GetDSTRequest
    ): Call<DSTResponse>

    companion object {
        private const val version = "v3"
    }
}
