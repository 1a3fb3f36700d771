/*
 * Carries an updated list of unit devices, reporting the fixed response code 86.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.model.UnitDevice

class UnitDeviceListUpdate(val unitDevices: List<UnitDevice>) : BaseResponse(){
    override fun getCode(): Int
        = 86
}
