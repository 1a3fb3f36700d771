/*
 * Reads and updates notification settings. The update returns the same settings response type as
 * the read, so a caller gets the resulting settings back.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.request.UpdateNotificationSettingsRequest
import com.fenletor.android.mezzo.api.response.json.NotificationSettingsJsonResponse

interface INotificationsApiRequester {

    fun getNotificationSettings(): NotificationSettingsJsonResponse

    fun updateNotificationSettings(request: UpdateNotificationSettingsRequest): NotificationSettingsJsonResponse
}
