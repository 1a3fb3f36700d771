/*
 * Implements the wireless requests against the core wireless endpoint from EndpointsFactory. Every
 * method runs its endpoint call inside makeEndpointRequest from BaseRequester, pairing a process
 * lambda with an error processor that throws with a message, and tagging it with a
 * UserActivityType. Device numbers are turned into key codings with WirelessDevice.keyCoding
 * before reaching the endpoint, and results are mapped back into the app's response and model
 * types. The detector-state methods read local device records first, then ask the endpoint for
 * unsealed flags.
 */
package com.fenletor.android.mezzo.api.requester.wireless

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.request.AddWirelessDeviceRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.api.response.HubUserListResponse
import com.fenletor.android.mezzo.api.response.HubUserResponse
import com.fenletor.android.mezzo.api.response.IsAdminExistResponse
import com.fenletor.android.mezzo.api.response.SignalLevelResponse
import com.fenletor.android.mezzo.api.response.WirelessDetectorsStateResponse
import com.fenletor.android.mezzo.api.response.WirelessDeviceResponse
import com.fenletor.android.mezzo.api.response.WirelessListResponse
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.devices.HubUser
import com.fenletor.android.mezzo.model.devices.WirelessDevice
import com.fenletor.android.mezzo.model.types.UserType
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.mvp.model.wizard.dto.WizardAdminDataDto
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.mezzo_core.model.UserWirelessData
import com.fenletor.mezzo_core.response.DeviceSignalLevelResponse

class WirelessSocketRequester : BaseRequester(), IWirelessSocketRequester {

    /**
     * One endpoint instance, shared by every request here and also returned by the getEndpoint
     * override.
     */
    private val wirelessEndpoint = EndpointsFactory.getInstance().wirelessEndpoint

    override fun getEndpoint(): Endpoint = wirelessEndpoint

    /**
     * Decides from the raw number whether the device is a detector and codes the number into the
     * key the endpoint expects. It returns the level together with that key (as Long) and the
     * detector flag, not the original number.
     */
    override fun getDeviceSignalLevel(deviceNumber: Long): SignalLevelResponse =
        makeEndpointRequest(process = {
            val isDetector = WirelessDevice.isDetector(deviceNumber)
            val keyCoding = WirelessDevice.keyCoding(deviceNumber, isDetector)
            val level: DeviceSignalLevelResponse =
                wirelessEndpoint.getSignalLevel(keyCoding, isDetector)
            SignalLevelResponse(level.signalLevel, keyCoding.toLong(), isDetector)
        }, errorProcessor = {
            throwError(it, appContext.getString(R.string.confirmations_diagnostic_failed))
        }, userActivityType = UserActivityType.MEZZO_WIRELESS_GET_SIGNAL_LEVEL)

    /**
     * Reads the admin record (user number NUMBER_OF_ADMIN), overwrites its name and txid with the
     * wizard's prefName and userCode, and sends it back. It wraps the data the endpoint returns; a
     * null result raises IllegalStateException.
     */
    override fun updateAdmin(request: WizardAdminDataDto): HubUserResponse =
        makeEndpointRequest(process = {
            val userWirelessData: UserWirelessData =
                wirelessEndpoint.getUserByNumber(NUMBER_OF_ADMIN)
            userWirelessData.name = request.prefName
            userWirelessData.txid = request.userCode
            val data = wirelessEndpoint.updateWirelessDevice(userWirelessData).wirelessData
                ?: error("Required value was null.")
            HubUserResponse(data)
        }, errorProcessor = {
            throwError(it, appContext.getString(R.string.smt_went_wrong))
        }, userActivityType = UserActivityType.MEZZO_UPDATE_USER)

    /**
     * Reverses the endpoint's device order before wrapping it.
     */
    override fun getWirelessDevices(): WirelessListResponse =
        makeEndpointRequest(process = {
            WirelessListResponse(wirelessEndpoint.wirelessDevices.reversed())
        }, errorProcessor = {
            throwError(it, "Can't get wireless devices")
        }, userActivityType = UserActivityType.MEZZO_GET_WIRELESS_DEVICES)

    /**
     * Builds the core record with 0 for the first and sixth fields and false for the second,
     * filling the rest from the request. The response carries code 8, no app model, and the
     * endpoint's returned data, which must not be null.
     */
    override fun addWirelessDevice(request: AddWirelessDeviceRequest): WirelessDeviceResponse =
        makeEndpointRequest(process = {
            val deviceData = UserWirelessData(
                0, false, request.txid,
                request.type,
                request.option, 0, request.name,
                request.roomId,
                request.groupId,
                request.sirenOption
            )
            WirelessDeviceResponse(
                8,
                null,
                wirelessEndpoint.addWirelessDevice(deviceData)
                    .wirelessData ?: error("Required value was null.")
            )
        }, errorProcessor = {
            throwError(it, R.string.zwave_devices_add_device_failed_message)
        }, userActivityType = UserActivityType.MEZZO_ADD_WIRELESS_DEVICE)

    /**
     * Converts each endpoint user into a HubUser with its key as a Long, its name and txid, and a
     * UserType mapped from its option; an empty user list gives an empty response. On error it
     * throws CommandFailedException with a fixed message instead of calling throwError.
     */
    override fun updatePhoneList(): HubUserListResponse =
        makeEndpointRequest(process = {
            val phoneList: MutableList<UserWirelessData> = wirelessEndpoint.users
            val hubUserArray: MutableList<HubUser> = ArrayList()
            var hubUser: HubUser
            for (i in phoneList.indices) {
                hubUser = HubUser(
                    phoneList[i].key.toLong(),
                    phoneList[i].name,
                    phoneList[i].txid,
                    UserType.getByWirelessOption(phoneList[i].option)
                )
                hubUserArray.add(hubUser)
            }
            HubUserListResponse(hubUserArray)
        }, errorProcessor = {
            throw CommandFailedException("Phones list getting failed")
        }, userActivityType = UserActivityType.MEZZO_UPDATE_PHONE_LIST)

    /**
     * Wraps the admin record (user number NUMBER_OF_ADMIN) as the endpoint returns it.
     */
    override fun getAdmin(): HubUserResponse =
        makeEndpointRequest(process = {
            HubUserResponse(wirelessEndpoint.getUserByNumber(NUMBER_OF_ADMIN))
        }, errorProcessor = {
            throw CommandFailedException("Can't get admin user code")
        }, userActivityType = UserActivityType.MEZZO_GET_ADMIN)

    override fun checkExistenceOfAdmin(): IsAdminExistResponse =
        makeEndpointRequest(process = {
            IsAdminExistResponse(wirelessEndpoint.checkAdminExistence())
        }, errorProcessor = {
            throwError(it, "Phones list getting failed")
        }, userActivityType = UserActivityType.MEZZO_CHECK_ADMIN_EXIST)

    /**
     * Sends the device as core data and rebuilds a model from the data the endpoint returns. Id,
     * icon code, position, sealed flag and creation time are copied back from the input. The
     * response carries code 9 with both the model and the core data.
     */
    override fun changeWirelessDevice(device: WirelessDevice): WirelessDeviceResponse =
        makeEndpointRequest(process = {
            val updatedWireless = wirelessEndpoint.updateWirelessDevice(device.toCoreData()).wirelessData
                ?: error("Required value was null.")
            val updatedDevice = WirelessDevice.fromCoreData(updatedWireless).apply {
                id = device.id
                iconCode = device.iconCode
                position = device.position
                isSealed = device.isSealed
                createdAt = device.createdAt
            }
            WirelessDeviceResponse(
                9,
                updatedDevice,
                updatedWireless
            )
        }, errorProcessor = {
            throwError(it, "Can't update wireless device")
        }, userActivityType = UserActivityType.MEZZO_CHANGE_WIRELESS_DEVICE)

    /**
     * The argument is used as a device number to find the current hub's record in the
     * wireless-devices table, throwing CommandFailedException if none exists. After the endpoint
     * removal the response holds code 10, the local model, and no core data.
     */
    override fun removeWirelessDevice(deviceId: Long): WirelessDeviceResponse =
        makeEndpointRequest(process = {
            val wirelessForRemove = WirelessDevice.byNumberAndCurrentMezzo(
                deviceId,
                MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES,
                WirelessDevice::class.java
            )
                ?: throw CommandFailedException("Device for remove not found")
            wirelessEndpoint.removeWirelessDevice(wirelessForRemove.toCoreData())
            WirelessDeviceResponse(
                10,
                wirelessForRemove,
                null
            )
        }, errorProcessor = {
            throwError(it, "Fail when remove wireless")
        }, userActivityType = UserActivityType.MEZZO_REMOVE_WIRELESS_DEVICE)

    /**
     * Collects the current hub's detectors and their key codings before the request; with no
     * detectors an empty key list is sent. Each returned key is decoded back to a device number
     * and reported true when the detector is a motion sensor or its flag is false; e.g. a
     * non-motion detector with flag true maps to false.
     */
    override fun updateDetectorsState(): WirelessDetectorsStateResponse {
        val devices = WirelessDevice.getAllByCurrentMezzo(
            MezzoContentProvider.CONTENT_URI_WIRELESS_DEVICES,
            WirelessDevice::class.java
        )
        val detectors = devices.filter {
            it.isDetector
        }
        val keyCodings = detectors.map {
            WirelessDevice.keyCoding(it.number.toLong(), it.isDetector).toLong()
        } as ArrayList<Long>
        return makeEndpointRequest(process = {
            WirelessDetectorsStateResponse(
                wirelessEndpoint.getUnsealedStatus(keyCodings).entries.associate { entry ->
                    val deviceNumber = WirelessDevice.keyDecoding(entry.key, true)
                    // Motion sensors are always reported with a true state
                    val isMotionSensor = detectors.any { detector ->
                        detector.deviceNumber == deviceNumber &&
                            detector.wirelessType == WirelessType.MOTION_SENSOR
                    }
                    // If two keys decode to the same number, associate keeps the later entry.
                    deviceNumber to (isMotionSensor || !entry.value)
                }
            )
        }, errorProcessor = {
            throwError(it, "Fail when get unsealed status")
        }, userActivityType = UserActivityType.MEZZO_UPDATE_DETECTORS_STATE)
    }

    override fun updateSingleDetectorState(device: WirelessDevice): WirelessDetectorsStateResponse {
        // Throws IllegalArgumentException before any request if the device is not a detector.
        require(device.isDetector) {
            "Device must be a detector. Device: $device"
        }

        val detectorKey = WirelessDevice.keyCoding(
            device.deviceNumber, device.isDetector
        ).toLong()
        return makeEndpointRequest(process = {
            WirelessDetectorsStateResponse(
                wirelessEndpoint.getUnsealedStatus(
                    arrayListOf(detectorKey)
                ).entries.associate {
                    // Every returned entry maps to the same device number, so only the last one
                    // remains. Its value follows the same motion-sensor rule as
                    // updateDetectorsState.
                    device.deviceNumber to (device.wirelessType == WirelessType.MOTION_SENSOR || !it.value)
                }
            )
        }, errorProcessor = {
            throwError(it, "Fail when get unsealed status of device: $device")
        }, userActivityType = UserActivityType.MEZZO_UPDATE_SINGLE_DETECTOR_STATE)
    }
}
