/*
 * Declares the wireless operations requested from the hub. These cover listing devices and reading
 * signal levels; adding, changing and removing devices; reading and updating the admin user and
 * the phone list; and reading detector sealed states. Each method returns its response object
 * directly rather than through a callback.
 */
package com.fenletor.android.mezzo.api.requester.wireless

import com.fenletor.android.mezzo.api.request.AddWirelessDeviceRequest
import com.fenletor.android.mezzo.api.response.HubUserListResponse
import com.fenletor.android.mezzo.api.response.HubUserResponse
import com.fenletor.android.mezzo.api.response.IsAdminExistResponse
import com.fenletor.android.mezzo.api.response.SignalLevelResponse
import com.fenletor.android.mezzo.api.response.WirelessDetectorsStateResponse
import com.fenletor.android.mezzo.api.response.WirelessDeviceResponse
import com.fenletor.android.mezzo.api.response.WirelessListResponse
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.mvp.model.wizard.dto.WizardAdminDataDto

interface IWirelessSocketRequester {
    fun getDeviceSignalLevel(deviceNumber: Long): SignalLevelResponse
    fun updateAdmin(request: WizardAdminDataDto): HubUserResponse
    fun getWirelessDevices(): WirelessListResponse
    fun addWirelessDevice(request: AddWirelessDeviceRequest): WirelessDeviceResponse
    fun updatePhoneList(): HubUserListResponse
    fun getAdmin(): HubUserResponse
    fun checkExistenceOfAdmin(): IsAdminExistResponse
    fun changeWirelessDevice(device: WirelessDevice): WirelessDeviceResponse
    fun removeWirelessDevice(deviceId: Long): WirelessDeviceResponse
    /**
     * Returns states for all detectors of the current hub; updateSingleDetectorState does the same
     * for one device, which must be a detector.
     */
    fun updateDetectorsState(): WirelessDetectorsStateResponse
    fun updateSingleDetectorState(device: WirelessDevice): WirelessDetectorsStateResponse

}
