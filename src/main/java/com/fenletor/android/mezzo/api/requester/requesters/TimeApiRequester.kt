/*
 * Reads and sets the time on the sphere through the cloud, using a UnitDeviceApi service. Both
 * methods send the accessToken and return the TimeJsonResponse from makeRequest directly. The
 * service is built once per instance from cloudUrl.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.ITimeApiRequester
import com.fenletor.android.mezzo.api.requester.service.UnitDeviceApi
import com.fenletor.android.mezzo.api.response.json.time.TimeJsonResponse

class TimeApiRequester : BaseRestApiRequester<UnitDeviceApi>(), ITimeApiRequester {

    override val cloudUrl: String = configurationProvider.cloudUrl

    override val service: UnitDeviceApi = RestClientWithAuth(cloudUrl).createService(UnitDeviceApi::class.java)

    override fun getTime(): TimeJsonResponse {
        return makeRequest(service.getTime(accessToken), UserActivityType.GET_TIME_FROM_SPHERE)
    }

    override fun setTime(time: String, isAutomatic: Boolean): TimeJsonResponse {
        // time and isAutomatic are passed through unchanged. The fourth argument is always false
        // from this requester.
        return makeRequest(service.setTime(accessToken, time, isAutomatic, false),
                UserActivityType.SET_TIME_ON_SPHERE)
    }

}
