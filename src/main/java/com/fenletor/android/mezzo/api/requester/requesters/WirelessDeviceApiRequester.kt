/*
 * Updates and releases wireless devices in the cloud. A singleton holds a WirelessDeviceApi
 * service built by RestClientWithAuth for the configured cloud URL. Each method sends the access
 * token and passes the call to makeRequest with its activity tag. Unlike the other requesters,
 * this object implements no interface.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.WirelessDeviceRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.service.WirelessDeviceApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.WirelessDeviceJsonResponse

object WirelessDeviceApiRequester : BaseRestApiRequester<WirelessDeviceApi>() {

    override val cloudUrl = configurationProvider.cloudUrl
    override val service = RestClientWithAuth(cloudUrl).createService(WirelessDeviceApi::class.java)

    @Throws(Exception::class)
    fun updateWirelessDeviceInfo(request: WirelessDeviceRequest): WirelessDeviceJsonResponse {
        return makeRequest(service.putWirelessDevice(getAccessToken(), request),
                UserActivityType.CLOUD_PUT_WIRELESS_DEVICE)
    }

    @Throws(Exception::class)
    fun releaseWirelessDevice(number: Int): BaseJsonResponse{
        // The device number is passed unchanged, and the reply is returned as a plain
        // BaseJsonResponse.
        return makeRequest(service.releaseWirelessDevice(getAccessToken(), number), UserActivityType.CLOUD_DELETE_WIRELESS_DEVICE)
    }

}
