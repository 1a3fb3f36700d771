/*
 * Forwards a neighbor routing update request for one Z-Wave node, identified by its device number
 * rather than its model id.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester

class ZWaveDeviceNeighborUpdateUseCase(
    private val socketRequester: IZwaveSocketRequester
) {

    fun nodeNeighborUpdate(deviceNumber: Long) {
        socketRequester.nodeNeighborRoutingUpdate(deviceNumber)
    }

}
