/*
 * Pairs a Z-Wave sub-device model with a Patch, passing code, model and patch unchanged to the
 * base patch response.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.base.BasePatchResponse
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice

class ZwaveSubDeviceResponse(code: Int, model: ZWaveSubDevice, patch: ZwaveSubDeviceResponse.Patch) :
    BasePatchResponse<ZWaveSubDevice, ZwaveSubDeviceResponse.Patch>(code, model, patch) {


    /**
     * Only code 64 is listed as acceptable here.
     */
    override fun getAcceptableCodes(): ArrayList<Int> {
        return arrayListOf(64)
    }

    /**
     * As a data class, two patches with equal fields compare equal.
     */
    data class Patch constructor(val parentId: Long,
                                 val subDeviceId: Long,
                                 val name: String,
                                 val icon: Int)
}
