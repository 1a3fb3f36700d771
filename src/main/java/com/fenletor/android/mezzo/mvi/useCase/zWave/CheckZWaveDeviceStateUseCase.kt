/*
 * Asks the Z-Wave socket requester whether the device with the given number has failed and returns
 * that response unchanged.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.NodeFailedResponse

class CheckZWaveDeviceStateUseCase(
    private val socketRequester: IZwaveSocketRequester,
) {

    fun checkDeviceState(deviceNumber: Long): NodeFailedResponse {
        return socketRequester.isDeviceFailed(deviceNumber)
    }
}
