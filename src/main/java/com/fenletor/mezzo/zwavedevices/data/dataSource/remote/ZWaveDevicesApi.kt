package com.fenletor.mezzo.zwavedevices.data.dataSource.remote

import com.fenletor.mezzo.zwavedevices.domain.model.SensorEvent

interface ZWaveDevicesApi {
    /**
     * The last value of each multilevel sensor of the device, as the cloud keeps them.
     */
    suspend fun getLastSensorEvents(deviceNumber: Int): List<SensorEvent>
}
