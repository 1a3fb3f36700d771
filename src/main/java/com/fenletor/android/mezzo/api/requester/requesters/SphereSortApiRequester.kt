/*
 * Reads and writes the display order of scenes and devices on the cloud. Both getters run
 * makeRequest, then attach a processableResponse built from the parsed sphereSorts to that same
 * response object. Callers therefore get the JSON response and its processed form together.
 * Updates take their activity type from the caller.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ISphereSortApiRequester
import com.fenletor.android.mezzo.api.requester.service.SphereSortApi
import com.fenletor.android.mezzo.api.response.DevicesOrderResponse
import com.fenletor.android.mezzo.api.response.ScenesOrderListResponse
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedDevicesJsonResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedScenesJsonResponse

class SphereSortApiRequester
    : BaseRestApiRequester<SphereSortApi>(), ISphereSortApiRequester {

    override val cloudUrl: String = configurationProvider.cloudUrl

    override val service: SphereSortApi = RestClientWithAuth(cloudUrl).createService(SphereSortApi::class.java)

    override fun getScenesSortOrder(): OrderedScenesJsonResponse {
        val result = makeRequest(service.getScenesOrder(accessToken),
                UserActivityType.SPHERE_GET_SCENES_ORDER)
        // This is assigned only after makeRequest returns, so the wrapper is built from
        // sphereSorts that are already parsed. Callers reading processableResponse depend on this
        // step.
        result.processableResponse = ScenesOrderListResponse(result.sphereSorts)

        return result
    }

    override fun getDevicesSortOrder(): OrderedDevicesJsonResponse {
        val result = makeRequest(service.getDevicesOrder(accessToken),
                UserActivityType.SPHERE_GET_DEVICES_ORDER)
        // For devices, the wrapper gets the single list returned by getAllDevices on sphereSorts.
        result.processableResponse = DevicesOrderResponse(result.sphereSorts.getAllDevices())

        return result
    }

    // One update endpoint serves every entity kind, so the activity passed by the caller decides
    // how the request is tagged.
    override fun updateEntitiesSortOrder(request: SortedEntitiesOrderRequest, activity: UserActivityType): BaseJsonResponse {
        return makeRequest(service.updateOrder(accessToken, request), activity)
    }
}
