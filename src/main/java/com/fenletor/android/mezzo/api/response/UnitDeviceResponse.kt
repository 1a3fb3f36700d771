/*
 * Carries a single unit device as a response with fixed code 79.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.model.UnitDevice

data class UnitDeviceResponse(val unitDevice: UnitDevice) : BaseResponse() {
    override fun getCode(): Int
        = 79
}
