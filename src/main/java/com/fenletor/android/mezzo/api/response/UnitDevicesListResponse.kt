/*
 * Carries a list of unit devices as a response reporting fixed code 75.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.model.UnitDevice

class UnitDevicesListResponse(val unitDevices: List<UnitDevice>) : BaseResponse() {

    override fun getCode(): Int
        = 75
}
