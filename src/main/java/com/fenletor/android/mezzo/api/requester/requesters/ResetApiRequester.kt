/*
 * Sends the cloud reset requests. Each public method builds one ResetApi call with the current
 * accessToken and passes it to makeRequest with its own UserActivityType. The resulting
 * BaseJsonResponse is returned unchanged. The service is created once per instance from cloudUrl,
 * so cloudUrl must be declared above it.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IResetApiRequester
import com.fenletor.android.mezzo.api.requester.service.ResetApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

class ResetApiRequester : BaseRestApiRequester<ResetApi>(), IResetApiRequester {
    override val cloudUrl: String = configurationProvider.cloudUrl
    /**
     * Unlike the other requesters in this package, this client is built with 30 as a second
     * argument.
     */
    override val service: ResetApi = RestClientWithAuth(cloudUrl, 30).createService(ResetApi::class.java)

    override fun resetAll(): BaseJsonResponse {
        return makeRequest(service.resetAll(accessToken), UserActivityType.CLOUD_RESET_ALL)
    }

    override fun resetUsers(): BaseJsonResponse {
        return makeRequest(service.resetUsers(accessToken), UserActivityType.CLOUD_RESET_USERS)
    }

    override fun resetEnergy(): BaseJsonResponse {
        return makeRequest(service.resetEnergy(accessToken), UserActivityType.CLOUD_RESET_DEVICE)
    }

    override fun resetScenes(): BaseJsonResponse {
        return makeRequest(service.resetScenes(accessToken), UserActivityType.CLOUD_RESET_SCENES)
    }

    override fun resetZWaveDevices(): BaseJsonResponse {
        // Both device resets share the resetDevices endpoint. Only the string passed after the
        // token differs, "zwave" here and "twr" below.
        return makeRequest(service.resetDevices(accessToken, "zwave"), UserActivityType.CLOUD_RESET_ZWAVE_DEVICES)
    }

    override fun resetWirelessDevices(): BaseJsonResponse {
        return makeRequest(service.resetDevices(accessToken, "twr"), UserActivityType.CLOUD_RESET_WIRELESS_DEVICES)
    }

}
