/*
 * Describes how to reach a unit device (IP, port, serial number, SSID, token) plus an online flag,
 * under the unit_device_connect key.
 */
package com.fenletor.android.mezzo.api.response.json

import com.google.gson.annotations.SerializedName

data class ConnectionDataJsonResponse(
    @SerializedName("unit_device_connect") val deviceConnectionData: UnitDeviceConnect?
    ) : BaseJsonResponse() {

    /**
     * Every field except isOnline is nullable, and the outer property is nullable too, so callers
     * must handle missing details.
     */
    data class UnitDeviceConnect(
        val ip: String?,
        val port: Int?,
        @SerializedName("serial_number") val serial: String?,
        val ssid: String?,
        val unitToken: String?,
        @SerializedName("online") val isOnline: Boolean
    )
}
