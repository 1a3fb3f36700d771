/*
 * Wraps the device icons payload in a response reporting code 93.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.model.DevicesIconsResponse

class GetDevicesIconsResponse(val icons: DevicesIconsResponse) : BaseResponse() {
    override fun getCode(): Int = 93
}
