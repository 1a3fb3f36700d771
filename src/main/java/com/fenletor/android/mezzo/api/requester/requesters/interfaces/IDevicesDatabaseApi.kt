/*
 * Fetches Z-Wave info for a device on behalf of a SphereUser, and fetches a TWR device response
 * keyed by a txid string.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.model.SphereUser
import com.fenletor.android.mezzo.api.response.json.TwrInfoResponse
import com.fenletor.android.mezzo.api.response.json.ZwInfoResponse
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

interface IDevicesDatabaseApi {

    fun requestZwInfo(device : ZWaveDevice, sphereUser : SphereUser) : ZwInfoResponse

    fun getTWRDeviceResponse(txid: String):TwrInfoResponse
}
