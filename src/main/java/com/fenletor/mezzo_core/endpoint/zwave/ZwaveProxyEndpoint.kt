/*
 * Extends ZwaveEndpoint so devices held in a ZwaveMockSystem behave like real ones. Device
 * listings merge both sources. State calls for an id the mock contains are answered by the mock,
 * and other ids fall through to the parent.
 */
package com.fenletor.mezzo_core.endpoint.zwave

import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.response.ZwDeviceStateResponse

class ZwaveProxyEndpoint(private val mockSystem: ZwaveMockSystem) : ZwaveEndpoint() {

    companion object {
        private const val RESULT_OK = 1
    }

    /**
     * Real devices come first, then mock ones. An id present in both appears twice.
     */
    override fun getDevices(): Array<ZwaveData> {
        val parentDevice = super.getDevices()
        val result = arrayListOf<ZwaveData>()
        result.addAll(parentDevice)
        result.addAll(mockSystem.devices)
        return result.toTypedArray()
    }

    /**
     * A mock hit always reports RESULT_OK and echoes the value it stored.
     */
    override fun setState(deviceNumber: Int, value: Int): ZwDeviceStateResponse {
        if (mockSystem.contains(deviceNumber)) {
            mockSystem.setState(deviceNumber, value)
            return ZwDeviceStateResponse(RESULT_OK, value)
        }
        return super.setState(deviceNumber, value)
    }

    override fun getState(deviceNumber: Int): ZwDeviceStateResponse {
        if (mockSystem.contains(deviceNumber)) {
            return ZwDeviceStateResponse(RESULT_OK, mockSystem.getState(deviceNumber))
        }
        return super.getState(deviceNumber)
    }
}
