/*
 * Fetches one Z-Wave device by model id and loads its sub-devices before returning it; an unknown
 * id returns null and loads nothing.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

class GetZWaveDeviceUseCase(
    private val database: ZWaveDeviceDatabase
) {

    fun fetchDevice(deviceModelId: Long): ZWaveDevice? =
        database.getZWaveDeviceById(deviceModelId)?.also { device ->
            device.loadSubDevices()
        }

}
