/*
 * Declares the two remote calls that add or remove a trusted network name.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.api

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

interface ITrustedWifiApi {
    fun addTrustedWifiToSphere(ssid: String): BaseJsonResponse
    fun deleteTrustedWifiFromSphere(ssid: String): BaseJsonResponse
}
