/*
 * Describes a unit's serial number, SSID and firmware version; homeWifiSsid may be null.
 */
package com.fenletor.android.mezzo.api.request

data class PostUnitDeviceRequest(
        val serialNumber: String,
        val ssid: String,
        val homeWifiSsid: String?,
        val firmwareVersion: String
)
