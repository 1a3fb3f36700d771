/*
 * Declares the Z-Wave cloud calls that ZwaveApiRequester implements. Every call returns its
 * response directly, except getFullAddDeviceCompletable, which returns a deferred Completable.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.model.ZWaveColors
import com.fenletor.android.mezzo.api.request.zwave.ZWaveInfoSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveSecurityOptionSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.ZWaveUpdateRequest
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.GetZWaveColorsJsonResponse
import com.fenletor.android.mezzo.api.response.json.zwave.ZWaveNotificationsSphereResponse
import com.fenletor.android.mezzo.model.devices.ZWaveDevice

import io.reactivex.rxjava3.core.Completable

interface IZWaveApiRequester {

    /**
     * In the implementation, subscribing sends the add call first, then runs the info, capability,
     * icon and security-option updates in parallel. Any failure ends the Completable with an
     * error.
     */
    fun getFullAddDeviceCompletable(zWave: ZWaveDevice): Completable

    fun getNotifications(): ZWaveNotificationsSphereResponse

    fun updateDevice(request: ZWaveUpdateRequest): BaseJsonResponse

    fun updateDeviceInfo(request: ZWaveInfoSphereRequest): BaseJsonResponse

    /**
     * The device number is an Int here but a Long in the colour calls, so callers holding a Long
     * must convert it.
     */
    fun updateDeviceIcon(number: Int, iconCode: Int): BaseJsonResponse

    fun updateDeviceSecurityOption(request: ZWaveSecurityOptionSphereRequest): BaseJsonResponse

    fun getZWaveColors(number: Long): GetZWaveColorsJsonResponse

    fun setZWaveColors(number : Long, colors : ZWaveColors): BaseJsonResponse
}
