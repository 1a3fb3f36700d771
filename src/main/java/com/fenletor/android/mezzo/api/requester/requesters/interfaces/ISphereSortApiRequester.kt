/*
 * Reads the sort order of devices and of scenes, and sends a new order through a single update
 * call.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.SortedEntitiesOrderRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedDevicesJsonResponse
import com.fenletor.android.mezzo.api.response.json.entitiesOrder.OrderedScenesJsonResponse

interface ISphereSortApiRequester {

    fun getDevicesSortOrder(): OrderedDevicesJsonResponse

    fun getScenesSortOrder(): OrderedScenesJsonResponse

    /**
     * One update serves both devices and scenes. The caller supplies the UserActivityType, so the
     * same request can be tagged differently for each kind.
     */
    fun updateEntitiesSortOrder(request: SortedEntitiesOrderRequest, activity: UserActivityType): BaseJsonResponse
}
