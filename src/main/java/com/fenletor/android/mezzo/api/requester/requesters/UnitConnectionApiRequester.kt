/*
 * Fetches connection data for a unit from the cloud. getConnectionData sends the accessToken
 * together with the device serial and SSID. It returns the ConnectionDataJsonResponse from
 * makeRequest, tagged GET_CONNECTION_DATA. The service is created once per instance from cloudUrl.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitConnectionApiRequester
import com.fenletor.android.mezzo.api.requester.service.UnitConnectionApi
import com.fenletor.android.mezzo.api.response.json.ConnectionDataJsonResponse

class UnitConnectionApiRequester : BaseRestApiRequester<UnitConnectionApi>(), IUnitConnectionApiRequester {

    override val cloudUrl: String = configurationProvider.cloudUrl

    /**
     * This must stay below cloudUrl. Properties initialize in declaration order, so moving it up
     * would build the client before cloudUrl is set.
     */
    override val service: UnitConnectionApi = RestClientWithAuth(cloudUrl).createService(UnitConnectionApi::class.java)

    /**
     * Both the serial and the SSID are passed as given.
     */
    override fun getConnectionData(deviceSerial: String, deviceSsid: String): ConnectionDataJsonResponse {
        return makeRequest(service.getConnectionData(accessToken, deviceSerial, deviceSsid),
                UserActivityType.GET_CONNECTION_DATA)
    }

}
