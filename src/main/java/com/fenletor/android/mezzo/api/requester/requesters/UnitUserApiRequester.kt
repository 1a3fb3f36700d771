/*
 * Sends the request that makes a user the admin of a unit. It uses a UnitUserApi service built by
 * RestClientWithAuth for the configured cloud URL, and passes the call through the inherited
 * makeRequest.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.PostUnitAdminRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitUserApiRequester
import com.fenletor.android.mezzo.api.requester.service.UnitUserApi
import com.fenletor.android.mezzo.api.response.json.PostUnitAdminJsonResponse

object UnitUserApiRequester : BaseRestApiRequester<UnitUserApi>(), IUnitUserApiRequester{

    override val cloudUrl = configurationProvider.cloudUrl
    override val service = RestClientWithAuth(cloudUrl).createService(UnitUserApi::class.java)

    @Throws(Exception::class)
    override fun postUnitAdmin(request: PostUnitAdminRequest) : PostUnitAdminJsonResponse {
        // The access token is fetched inline as the first argument, before the call object is
        // built. The service method used is postUnitDeviceInfo on UnitUserApi, and its tag is
        // CLOUD_POST_UNIT_ADMIN.
        return makeRequest(service.postUnitDeviceInfo(getAccessToken(), request), UserActivityType.CLOUD_POST_UNIT_ADMIN)
    }
}
