/*
 * Fetches daylight saving data from the cloud. The injected configuration supplies the cloud URL,
 * a RestClient builds the DaylightTimeSavingsApi service from it, and each call goes through
 * makeRequest tagged CLOUD_GET_DAYLIGHT_SAVING.
 */
package com.fenletor.android.mezzo.api.requester

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.GetDSTRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClient
import com.fenletor.android.mezzo.api.requester.service.DaylightTimeSavingsApi
import com.fenletor.android.mezzo.api.response.json.DSTResponse

class DaylightTimeSavingsApiRequester : BaseRestApiRequester<DaylightTimeSavingsApi>(),
    IDaylightTimeSavingsApiRequester {

    override val cloudUrl: String = configurationProvider.cloudUrl
    /**
     * Property initializers run top to bottom and this one reads cloudUrl, so cloudUrl must stay
     * declared above it.
     */
    override val service = RestClient(cloudUrl).createService(DaylightTimeSavingsApi::class.java)

    override fun getDaylightTimeSavings(dstRequest: GetDSTRequest): DSTResponse {
        return makeRequest(
            service.getDaylightTimeSavings(dstRequest),
            UserActivityType.CLOUD_GET_DAYLIGHT_SAVING
        )
    }
}
