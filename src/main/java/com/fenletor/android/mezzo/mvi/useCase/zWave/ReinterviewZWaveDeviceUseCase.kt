/*
 * Re-interviews a Z-Wave device on the hub and refreshes its stored description. The steps run one
 * after another, and each socket call's result feeds the next.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

class ReinterviewZWaveDeviceUseCase(
    private val database: ZWaveDeviceDatabase,
    private val requester: IZwaveSocketRequester,
    private val hubProvider: HubProvider
) {
    /**
     * The interview is forced before the description is requested. The device is then rebuilt from
     * that description with the current hub id and saved, and only afterwards is the response
     * passed to event processing. A missing id fails in requireNotNull.
     */
    fun startReinterview(deviceId: Long): ZWaveDevice {
        val device = requireNotNull(database.getZWaveDeviceById(deviceId))
        requester.forceInterview(device.deviceNumber)
        val response = requester.getZwaveDescription(device.deviceNumber)
        device.fromCoreFormat(response.data, hubProvider.requireHub().id)
        device.updateDb()
        EventProcessing.processResponse(response)
        return device
    }
}
