/*
 * Asks the hub to remove a Z-Wave device it treats as failed, then passes the reply to event
 * processing.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase

class RemoveFailedZWaveDeviceUseCase(
    private val database: ZWaveDeviceDatabase,
    private val socketRequester: IZwaveSocketRequester,
) {

    fun removeFailedDevice(modelId: Long) {
        // requireNotNull throws IllegalArgumentException for an unknown id, so no removal request
        // is sent.
        val device = requireNotNull(database.getZWaveDeviceById(modelId))
        EventProcessing.processResponse(
            socketRequester.removeFailedDevice(device)
        )
    }

}
