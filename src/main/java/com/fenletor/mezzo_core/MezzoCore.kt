package com.fenletor.mezzo_core

import android.content.Context
import android.net.wifi.WifiManager
import com.fenletor.mezzo_core.callback.MezzoConnectionCallback
import com.fenletor.mezzo_core.callback.MezzoUnitCallback
import com.fenletor.mezzo_core.callback.ZwDeviceAddCallback
import com.fenletor.mezzo_core.model.GeofenceData
import com.fenletor.mezzo_core.model.HubDevice
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.model.zw.ZwaveUpdateData
import com.fenletor.mezzo_core.response.ColorSwitchRgbResponse
import com.fenletor.mezzo_core.response.ZwDeviceResponse
import com.fenletor.mezzo_core.response.ZwDeviceStateResponse
import com.fenletor.mezzo_core.response.ZwHomeIdResponse
import com.fenletor.mezzo_core.response.ZwMeterResponse
import com.fenletor.mezzo_core.response.ZwValueResponse

object MezzoCore {
    init {
        System.loadLibrary("mezzo_core")
    }

    private const val DEFAULT_SEARCH_ATTEMPTS = 3
    private const val DEFAULT_SEARCH_TIMEOUT = 3

    /**
     * Returns the connection context (above 0), or a negative error code.
     */
    @JvmStatic
    external fun openDirectConnection(ip: String, port: Int, address: Int, callback: MezzoConnectionCallback?): Long

    @JvmStatic
    external fun closeDirectConnection(context: Long): Int

    /**
     * A connection through the cloud: packets for the hub go out through unitCallback, packets from
     * it come in through receive.
     */
    @JvmStatic
    external fun openRemoteConnection(userNumber: Int, callback: MezzoConnectionCallback, unitCallback: MezzoUnitCallback): Long

    @JvmStatic
    external fun closeRemoteConnection(context: Long): Int

    @JvmStatic
    external fun receive(context: Long, packet: ByteArray): Int

    /**
     * Broadcasts for hubs on the local network; a null ssid finds every hub. Multicast is held
     * open while searching.
     */
    @JvmStatic
    @JvmOverloads
    fun searchHubDevices(
        context: Context,
        ssid: String?,
        searchAttempts: Int = DEFAULT_SEARCH_ATTEMPTS,
        searchTimeout: Int = DEFAULT_SEARCH_TIMEOUT
    ): Array<HubDevice> {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val lock = wifiManager?.createMulticastLock("mezzo_search")?.apply { acquire() }
        try {
            return searchDevices(ssid, searchAttempts, searchTimeout)
        } finally {
            lock?.release()
        }
    }

    @JvmStatic
    private external fun searchDevices(ssid: String?, searchAttempts: Int, searchTimeout: Int): Array<HubDevice>

    @JvmStatic
    external fun stopSearchHubDevices(): Int

    @JvmStatic
    external fun arm(context: Long, code: String, armType: Int, timeoutSeconds: Int): Int

    /**
     * The arm status code (see ArmStatus), or a negative error code.
     */
    @JvmStatic
    external fun getArmStatus(context: Long): Int

    @JvmStatic
    external fun getTimers(context: Long): Array<MezzoTimer>

    @JvmStatic
    external fun setTimer(context: Long, timer: MezzoTimer): Int

    @JvmStatic
    external fun resetTimer(context: Long, number: Int): Int

    @JvmStatic
    external fun resetAllTimers(context: Long): Int

    @JvmStatic
    external fun startTimer(context: Long, number: Int): Int

    @JvmStatic
    external fun stopTimer(context: Long, number: Int): Int

    /**
     * Returns the new geofence's number, or a negative error code.
     */
    @JvmStatic
    external fun addGeofence(context: Long, geofence: GeofenceData): Long

    @JvmStatic
    external fun updateGeofence(context: Long, geofence: GeofenceData): Int

    @JvmStatic
    external fun removeGeofence(context: Long, number: Long): Int

    @JvmStatic
    external fun getGeofences(context: Long): Array<GeofenceData>

    @JvmStatic
    external fun geofenceEntered(context: Long, number: Long): Int

    @JvmStatic
    external fun geofenceExited(context: Long, number: Long): Int

    @JvmStatic
    external fun getZwaveDevices(context: Long): Array<ZwaveData>

    @JvmStatic
    external fun getZwaveState(context: Long, deviceNumber: Int): ZwDeviceStateResponse

    @JvmStatic
    external fun setZwaveState(context: Long, deviceNumber: Int, value: Int): ZwDeviceStateResponse

    /**
     * Include mode: the hub waits for a node to join, reports the stages to callback
     * (ZwDeviceAddCallback.STATE_*) and answers the new node.
     */
    @JvmStatic
    external fun addZwaveDevice(context: Long, callback: ZwDeviceAddCallback): ZwDeviceResponse

    /**
     * Exclude mode: the node deviceNumber, or any node for 0, leaves the network; answers the node
     * that left (id 0 for a node of another network).
     */
    @JvmStatic
    external fun excludeZwaveDevice(context: Long, deviceNumber: Int): ZwDeviceResponse

    @JvmStatic
    external fun cancelZwaveIncludeExclude(context: Long): Int

    @JvmStatic
    external fun getZwaveHomeId(context: Long): ZwHomeIdResponse

    @JvmStatic
    external fun getZwaveDevice(context: Long, deviceNumber: Int): ZwDeviceResponse

    @JvmStatic
    external fun updateZwaveDevice(context: Long, data: ZwaveUpdateData): Int

    @JvmStatic
    external fun updateZwaveSubDevice(context: Long, deviceNumber: Int, subDeviceNumber: Int, name: String, icon: Int): Int

    @JvmStatic
    external fun getZwaveSubDeviceState(context: Long, deviceNumber: Int, subDeviceNumber: Int): ZwDeviceStateResponse

    @JvmStatic
    external fun setZwaveSubDeviceState(context: Long, deviceNumber: Int, subDeviceNumber: Int, commandClass: Int, value: Int): ZwDeviceStateResponse

    @JvmStatic
    external fun getZwaveConfigParam(context: Long, deviceNumber: Int, parameter: Int): ZwValueResponse

    @JvmStatic
    external fun setZwaveConfigParam(context: Long, deviceNumber: Int, parameter: Int, size: Int, value: Long): Int

    @JvmStatic
    external fun setZwaveConfigParamDefault(context: Long, deviceNumber: Int, parameter: Int): Int

    @JvmStatic
    external fun getZwaveBatteryLevel(context: Long, deviceNumber: Int): ZwValueResponse

    /**
     * scale is the meter scale's letter as a char code ('W', 'V', 'A').
     */
    @JvmStatic
    external fun getZwaveMeterValue(context: Long, deviceNumber: Int, scale: Int): ZwMeterResponse

    @JvmStatic
    external fun resetZwaveMeter(context: Long, deviceNumber: Int): Int

    @JvmStatic
    external fun addZwaveToAlarmSystem(context: Long, deviceNumber: Int, option: Int): Int

    @JvmStatic
    external fun removeZwaveFromAlarmSystem(context: Long, deviceNumber: Int): Int

    /**
     * 1 when the node no longer answers, 0 when it does, or a negative error code.
     */
    @JvmStatic
    external fun isZwaveDeviceFailed(context: Long, deviceNumber: Int): Int

    @JvmStatic
    external fun removeFailedZwaveDevice(context: Long, deviceNumber: Int): Int

    /**
     * Replaces a failed node by a new one under the same number, reporting the stages as
     * addZwaveDevice does.
     */
    @JvmStatic
    external fun replaceFailedZwaveDevice(context: Long, deviceNumber: Int, callback: ZwDeviceAddCallback): ZwDeviceResponse

    @JvmStatic
    external fun forceZwaveInterview(context: Long, deviceNumber: Int): Int

    @JvmStatic
    external fun getZwaveColorComponent(context: Long, deviceNumber: Int, component: Int): ZwValueResponse

    @JvmStatic
    external fun setZwaveColorComponent(context: Long, deviceNumber: Int, component: Int, value: Int): Int

    @JvmStatic
    external fun getZwaveColorRgb(context: Long, deviceNumber: Int): ColorSwitchRgbResponse

    @JvmStatic
    external fun setZwaveColorRgb(context: Long, deviceNumber: Int, red: Int, green: Int, blue: Int): Int

    /**
     * Neighbour (routing) update of one node, or of every node for 255.
     */
    @JvmStatic
    external fun zwaveNeighborUpdate(context: Long, deviceNumber: Int): Int

    @JvmStatic
    external fun zwaveNetworkUpdate(context: Long): Int
}
