package com.fenletor.android.mezzo.api.requester.icons

import com.fenletor.android.mezzo.api.model.DevicesIconsResponse

/**
 * The cloud's device icons of the hub in use.
 */
interface IDevicesIconsApiRequester {
    fun getIcons(): DevicesIconsResponse
}
