/*
 * Holds fake Z-Wave devices in memory with an integer state per id. Added devices start at state
 * 0, and unknown ids also read as 0.
 */
package com.fenletor.mezzo_core.endpoint.zwave

import com.fenletor.mezzo_core.model.zw.ZwaveData

class ZwaveMockSystem {

    private val devicesInternal = arrayListOf<ZwaveData>()
    /**
     * Returns the backing list itself as a read-only view.
     */
    val devices: List<ZwaveData>
        get() = devicesInternal
    private val deviceStates = mutableMapOf<Int, Int>()

    fun addDevice(device: ZwaveData) {
        devicesInternal.add(device)
        deviceStates[device.id] = 0
    }

    /**
     * Scans the list linearly by id. Duplicate ids are allowed, and adding one again resets its
     * state to 0.
     */
    fun contains(deviceId: Int): Boolean {
        for (it in devices) {
            if (it.id == deviceId) {
                return true
            }
        }
        return false
    }

    fun getState(deviceId: Int): Int {
        return deviceStates[deviceId] ?: 0
    }

    fun setState(deviceId: Int, state: Int) {
        deviceStates[deviceId] = state
    }
}
