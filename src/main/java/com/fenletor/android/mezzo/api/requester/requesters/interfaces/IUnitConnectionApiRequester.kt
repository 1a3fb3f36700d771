/*
 * Fetches connection data for a unit, identified by both its serial and its SSID.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.ConnectionDataJsonResponse

interface IUnitConnectionApiRequester {

    fun getConnectionData(deviceSerial: String, deviceSsid: String): ConnectionDataJsonResponse
}
