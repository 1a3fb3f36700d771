/*
 * Models a JSON response that carries one wireless device record in its twrDevice field.
 */
package com.fenletor.android.mezzo.api.response.json

data class WirelessDeviceJsonResponse(
        val twrDevice: TwrDevice
) : BaseJsonResponse() {
    class TwrDevice(
            val id: Int,
            val name: String,
            val number: Int,
            val txid: String
    )
}
