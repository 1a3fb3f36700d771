/*
 * Reads notification settings from a v4 path but patches them on a v5 path. Both calls parse the
 * reply as the same NotificationSettingsJsonResponse.
 */
package com.fenletor.android.mezzo.api.requester.service

import com.fenletor.android.mezzo.api.request.UpdateNotificationSettingsRequest
import com.fenletor.android.mezzo.api.response.json.NotificationSettingsJsonResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface NotificationsApi {

    @GET("api/v4/notification_settings")
    @Headers("User-Agent: Android")
    fun getNotificationSettings(
        @Header(value = "Access-Token") accessToken: String
    ): Call<NotificationSettingsJsonResponse>

    /**
     * The changes travel as an UpdateNotificationSettingsRequest body, while the read call takes
     * only the token.
     */
    @Headers("User-Agent: Android")
    @PATCH("api/v5/notification_settings")
    fun patchNotificationSettings(
        @Header(value = "Access-Token") accessToken: String,
        @Body updateRequest: UpdateNotificationSettingsRequest
    ): Call<NotificationSettingsJsonResponse>
}
