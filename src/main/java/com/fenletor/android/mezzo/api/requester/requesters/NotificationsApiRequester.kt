/*
 * Implements INotificationsApiRequester: reads and updates notification settings on the cloud.
 * Both calls carry the access token and an analytics activity type through makeRequest and return
 * its result unchanged. The service is built from cloudUrl, which is declared first.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.UpdateNotificationSettingsRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.INotificationsApiRequester
import com.fenletor.android.mezzo.api.requester.service.NotificationsApi
import com.fenletor.android.mezzo.api.response.json.NotificationSettingsJsonResponse

class NotificationsApiRequester: BaseRestApiRequester<NotificationsApi>(), INotificationsApiRequester {

    @VisibleForTesting
    override val cloudUrl = configurationProvider.cloudUrl

    @VisibleForTesting
    override val service =
        RestClientWithAuth(cloudUrl).createService(NotificationsApi::class.java)

    override fun getNotificationSettings() = makeRequest(
        call = service.getNotificationSettings(accessToken),
        analyticsAttributeId = UserActivityType.GET_NOTIFICATION_SETTINGS
    )

    /**
     * Sent as a PATCH through patchNotificationSettings, so the request carries only what
     * UpdateNotificationSettingsRequest serialises.
     */
    override fun updateNotificationSettings(request: UpdateNotificationSettingsRequest) =
        makeRequest(
            call = service.patchNotificationSettings(accessToken, request),
            analyticsAttributeId = UserActivityType.PATCH_NOTIFICATION_SETTINGS
        )
}
