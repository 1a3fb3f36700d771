/*
 * Fetches endpoint configuration from a cloud REST service over Retrofit: the current version and
 * the endpoint for a named server. Both calls go through makeRequest, which tags each with its own
 * analytics activity type.
 */
package com.fenletor.android.mezzo.api.requester.endpoints

import com.fenletor.android.mezzo.configuration.onCloudHost
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.model.EndpointResponse
import com.fenletor.android.mezzo.api.model.EndpointVersionResponse
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientForEndpoints
import com.fenletor.android.mezzo.api.requester.service.EndpointsRetrofitApi
import com.fenletor.android.mezzo.api.response.endpoints.SetEndpointResponse

class EndpointsApiRequester : BaseRestApiRequester<EndpointsRetrofitApi>() {
    /**
     * The base address passes through onCloudHost first, and the Retrofit service below is built
     * from this same value.
     */
    override val cloudUrl: String = onCloudHost("https://auth-api.alarm-cloud.example")
    override val service: EndpointsRetrofitApi =
        RestClientForEndpoints(cloudUrl).createService(EndpointsRetrofitApi::class.java)

    fun getCurrentVersionResponse(): EndpointVersionResponse {
        return makeRequest(
            service.getCurrentVersion(),
            analyticsAttributeId = UserActivityType.GET_ENDPOINTS_VERSION
        )
    }

    fun getEndpointResponse(serverName: String): EndpointResponse {
        val response: EndpointResponse = makeRequest(
            service.getEndpoint(serverName),
            analyticsAttributeId = UserActivityType.GET_ENDPOINT_BY_SERVER
        )
        // The response gets a SetEndpointResponse wrapping itself before it is returned, so
        // callers receive it with processableResponse already set.
        response.processableResponse = SetEndpointResponse(response)
        return response
    }
}
