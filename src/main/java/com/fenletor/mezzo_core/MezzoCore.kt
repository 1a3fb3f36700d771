package com.fenletor.mezzo_core

import android.content.Context
import android.net.wifi.WifiManager
import com.fenletor.mezzo_core.callback.MezzoConnectionCallback
import com.fenletor.mezzo_core.callback.MezzoUnitCallback
import com.fenletor.mezzo_core.model.GeofenceData
import com.fenletor.mezzo_core.model.HubDevice
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.response.ZwDeviceStateResponse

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
}
