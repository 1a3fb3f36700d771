package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.base.BaseCodeSetResponse
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

/**
 * A Z-Wave device added (11), changed (12), removed (13) or replaced (14); ZwaveProcessor applies it
 * to the database by its code.
 */
class ZwaveDeviceResponse(code: Int, @JvmField val device: ZWaveDevice?) : BaseCodeSetResponse(code) {
    override fun getAcceptableCodes(): ArrayList<Int> = arrayListOf(11, 12, 13, 14)
}
