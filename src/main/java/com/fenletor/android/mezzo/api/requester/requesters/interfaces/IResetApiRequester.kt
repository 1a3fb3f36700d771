/*
 * Resets everything at once, or just one category: scenes, wireless devices, Z-Wave devices,
 * energy or users.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

interface IResetApiRequester {

    fun resetAll(): BaseJsonResponse

    fun resetScenes(): BaseJsonResponse

    fun resetWirelessDevices(): BaseJsonResponse

    fun resetZWaveDevices(): BaseJsonResponse

    fun resetEnergy(): BaseJsonResponse

    fun resetUsers(): BaseJsonResponse
}
