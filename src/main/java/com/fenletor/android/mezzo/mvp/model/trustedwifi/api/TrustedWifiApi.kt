/*
 * Implements the remote calls by passing each network name to UnitDeviceApiRequester and returning
 * its response untouched. The interactor ignores that response, so only a thrown error stops it.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.api

import com.fenletor.android.mezzo.api.requester.requesters.UnitDeviceApiRequester
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

class TrustedWifiApi : ITrustedWifiApi {
    override fun addTrustedWifiToSphere(ssid: String): BaseJsonResponse = UnitDeviceApiRequester.createTrustedWifi(ssid)

    override fun deleteTrustedWifiFromSphere(ssid: String): BaseJsonResponse = UnitDeviceApiRequester.deleteTrustedWifi(ssid)
}
