/*
 * Asks the cloud whether a full sync is required. makeFullSyncIsRequiredRequest sends one call
 * with the accessToken and returns the BaseJsonResponse from makeRequest as is, tagged
 * FULL_SYNC_REQUIRED. The service is built once per instance from cloudUrl.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISyncAllApiRequester
import com.fenletor.android.mezzo.api.requester.service.SyncApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

class SyncAllApiRequester : BaseRestApiRequester<SyncApi>(), ISyncAllApiRequester {

    override val cloudUrl: String = configurationProvider.cloudUrl

    /**
     * Declared after cloudUrl, which it reads during construction.
     */
    override val service: SyncApi = RestClientWithAuth(cloudUrl).createService(SyncApi::class.java)

    override fun makeFullSyncIsRequiredRequest(): BaseJsonResponse {
        return makeRequest(service.fullSyncIsRequiredRequest(accessToken), UserActivityType.FULL_SYNC_REQUIRED)
    }

}
