/*
 * Registers and releases this mobile device with the cloud. The service uses the plain RestClient
 * rather than RestClientWithAuth. Registration sends weakAccessToken, while release sends
 * accessToken. After registration, the server-assigned device id is paired with the push token the
 * app sent.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.MobileDeviceRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClient
import com.fenletor.android.mezzo.api.requester.service.MobileDeviceApi
import com.fenletor.android.mezzo.api.response.MobileDeviceResponse
import com.fenletor.android.mezzo.api.response.json.MobileDeviceJsonResponse

class MobileDeviceApiRequester : BaseRestApiRequester<MobileDeviceApi>() {

    @VisibleForTesting
    override val cloudUrl = configurationProvider.cloudUrl

    @VisibleForTesting
    override val service =
        RestClient(cloudUrl).createService(MobileDeviceApi::class.java)

    fun putMobileDevice(request: MobileDeviceRequest): MobileDeviceJsonResponse {
        val response = makeRequest(
            call = service.putMobileDevice(weakAccessToken, request),
            analyticsAttributeId = UserActivityType.CLOUD_PUT_MOBILE_DEVICE
        )
        // The id is taken from the server response, and the push token from the outgoing request,
        // so the wrapper holds the token that was sent, not one returned by the server.
        response.processableResponse =
            MobileDeviceResponse(response.mobileDevice.id, request.mobileDevice.pushToken)
        return response
    }

    /**
     * mobileDeviceId is expected to be the id that putMobileDevice obtained from the server.
     */
    fun releaseMobileDevice(mobileDeviceId: String) =
        makeRequest(
            call = service.releaseMobileDevice(accessToken, mobileDeviceId),
            analyticsAttributeId = UserActivityType.CLOUD_DELETE_MOBILE_DEVICE
        )
}
