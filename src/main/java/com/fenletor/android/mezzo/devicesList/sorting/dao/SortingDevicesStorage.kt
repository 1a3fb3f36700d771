/*
 * Declares the suspending reads the device-sorting feature uses to load each kind of device, and
 * the write that stores their new order.
 */
package com.fenletor.android.mezzo.devicesList.sorting.dao

import com.fenletor.android.mezzo.devicesList.sorting.model.SortedDevice
import com.fenletor.android.mezzo.model.devices.VirtualDevice
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice

interface SortingDevicesStorage {

    suspend fun getZWaveDevice(modelId: Long): ZWaveDevice?
    suspend fun getZWaveDevices(): List<ZWaveDevice>
    suspend fun getWirelessDevices(): List<WirelessDevice>
    suspend fun getVirtualDevices(): List<VirtualDevice>
    suspend fun getSubDevices(): List<ZWaveSubDevice>
    /**
     * Takes the whole reordered list; the implementation issues one update per entry, so an empty
     * list changes nothing.
     */
    suspend fun updateDevicesPositions(sortedDevices: List<SortedDevice>)
}
