/*
 * Wraps the MezzoWirelessDevices native calls for wireless devices, keys and users, passing each
 * one the endpoint's mezzoContext. Calls that answer with a response object send it through the
 * default error policy before returning it. That policy throws MezzoCoreError on a negative
 * result. The other reads hand back what the native call returns, except getUserByNumber, which
 * throws instead of returning null.
 */
package com.fenletor.mezzo_core.endpoint

import com.fenletor.mezzo_core.MezzoWirelessDevices
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.response.AddWirelessResponse
import com.fenletor.mezzo_core.response.DeviceSignalLevelResponse
import com.fenletor.mezzo_core.response.UpdateWirelessResponse
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

class WirelessEndpoint : Endpoint() {

    private val validator = ErrorValidatePolicy.DEFAULT

    fun getSignalLevel(deviceId: Int, isDetector: Boolean): DeviceSignalLevelResponse =
        MezzoWirelessDevices.getSignalLevel(mezzoContext, deviceId, isDetector).also { validator.validate(it) }

    /**
     * A null answer becomes MezzoCoreError with code -1, so callers never receive null for a
     * missing user.
     */
    fun getUserByNumber(number: Int): UserWirelessData =
        MezzoWirelessDevices.getUserByNumber(mezzoContext, number)
            ?: throw MezzoCoreError(-1, "User $number not found")

    fun updateWirelessDevice(data: UserWirelessData): UpdateWirelessResponse =
        MezzoWirelessDevices.updateDevice(mezzoContext, data).also { validator.validate(it) }

    fun addWirelessDevice(data: UserWirelessData): AddWirelessResponse =
        MezzoWirelessDevices.addDevice(mezzoContext, data).also { validator.validate(it) }

    /**
     * Nothing is returned; a negative result from the removal throws MezzoCoreError.
     */
    fun removeWirelessDevice(data: UserWirelessData) {
        validator.validate(MezzoWirelessDevices.removeWirelessDevice(mezzoContext, data))
    }

    /**
     * Read from the hub again on every access; nothing is cached.
     */
    val wirelessDevices: List<UserWirelessData>
        get() = MezzoWirelessDevices.getWirelessDevices(mezzoContext)

    /**
     * Copied into a new mutable list, so the caller's edits do not touch the list the native call
     * returned.
     */
    val users: MutableList<UserWirelessData>
        get() = MezzoWirelessDevices.getUsersList(mezzoContext).toMutableList()

    fun checkAdminExistence(): Boolean = MezzoWirelessDevices.checkAdminExistence(mezzoContext)

    /**
     * Detector key codings mapped to true where the detector is unsealed.
     */
    fun getUnsealedStatus(ids: ArrayList<Long>): Map<Long, Boolean> =
        MezzoWirelessDevices.getUnsealStatus(mezzoContext, ids)
}
