/*
 * Fetches the event rule configuration from the cloud. makeRequest runs the call with the user's
 * access token and records it under the CLOUD_GET_EVENTS_CONFIG activity type.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IEventApiRequester
import com.fenletor.android.mezzo.api.requester.service.EventsApi
import com.fenletor.android.mezzo.api.response.json.EventsConfigJsonResponse

class EventApiRequester: BaseRestApiRequester<EventsApi>(), IEventApiRequester {

    @VisibleForTesting
    override val cloudUrl = configurationProvider.cloudUrl

    /**
     * Built from cloudUrl, which is declared above and read from configurationProvider.
     */
    @VisibleForTesting
    override val service =
        RestClientWithAuth(cloudUrl).createService(EventsApi::class.java)

    /**
     * Fetches the event rule configuration.
     */
    override fun getConfigRules() = makeRequest(
        call = service.getEventConfigRules(accessToken),
        analyticsAttributeId = UserActivityType.CLOUD_GET_EVENTS_CONFIG)

}
