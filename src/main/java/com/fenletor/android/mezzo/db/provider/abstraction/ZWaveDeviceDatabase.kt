/*
 * Looks up Z-Wave devices by model id or device number, observes one device as a flow, reloads a
 * device's sub-devices and writes devices and sub-devices back.
 */
package com.fenletor.android.mezzo.db.provider.abstraction

import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import kotlinx.coroutines.flow.Flow

interface ZWaveDeviceDatabase {

    fun getZWaveDeviceFlow(modelId: Long): Flow<ZWaveDevice>

    fun getZWaveDeviceById(modelId: Long): ZWaveDevice?

    fun getZWaveDeviceByNumber(deviceNumber: Long): ZWaveDevice?

    fun refreshZWaveDeviceSubdevices(device: ZWaveDevice): ZWaveDevice

    fun updateZWaveDevice(device: ZWaveDevice)

    fun updateZWaveSubDevice(subDevice: ZWaveSubDevice)

}
