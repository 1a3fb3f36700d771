/*
 * Fetches device icons from the cloud over an authenticated REST client, tagging the call as
 * GET_DEVICES_ICONS. Before returning the response, it attaches a GetDevicesIconsResponse built
 * from that response.
 */
package com.fenletor.android.mezzo.api.requester.icons

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.model.DevicesIconsResponse
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.service.DevicesIconsApi
import com.fenletor.android.mezzo.api.response.GetDevicesIconsResponse

class DevicesIconsApiRequester : BaseRestApiRequester<DevicesIconsApi>(), IDevicesIconsApiRequester {
    override val cloudUrl: String = configurationProvider.cloudUrl
    /**
     * Property initializers run in declaration order, so service can read cloudUrl here. Declared
     * the other way round, cloudUrl would not yet be set when the client is built.
     */
    override val service: DevicesIconsApi =
            RestClientWithAuth(cloudUrl).createService(DevicesIconsApi::class.java)

    override fun getIcons(): DevicesIconsResponse {
        val response = makeRequest(
                service.getIcons(accessToken), UserActivityType.GET_DEVICES_ICONS)
        // The same response object is returned, now holding a wrapper that was built from itself.
        response.processableResponse = GetDevicesIconsResponse(response)
        return response
    }
}
