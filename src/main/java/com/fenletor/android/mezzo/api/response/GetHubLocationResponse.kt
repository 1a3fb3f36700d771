/*
 * Holds hub latitude and longitude; like HubUserResponse, it reports code -1.
 */
package com.fenletor.android.mezzo.api.response

class GetHubLocationResponse(val lat: Double, val lng: Double): BaseResponse() {

    override fun getCode(): Int = -1

}
