package com.fenletor.mezzo_core.endpoint.zwave

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.response.ZwDeviceStateResponse
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

open class ZwaveEndpoint : Endpoint() {

    open fun getDevices(): Array<ZwaveData> = MezzoCore.getZwaveDevices(mezzoContext)

    open fun setState(deviceNumber: Int, value: Int): ZwDeviceStateResponse =
        MezzoCore.setZwaveState(mezzoContext, deviceNumber, value).also { ErrorValidatePolicy.DEFAULT.validate(it) }

    open fun getState(deviceNumber: Int): ZwDeviceStateResponse =
        MezzoCore.getZwaveState(mezzoContext, deviceNumber).also { ErrorValidatePolicy.DEFAULT.validate(it) }
}
