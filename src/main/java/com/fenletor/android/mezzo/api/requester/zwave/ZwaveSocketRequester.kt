/*
 * Blocking Z-Wave operations on the hub. Every public method hands makeEndpointRequest three
 * things: a process lambda that calls the Z-Wave endpoint and builds the response model, an
 * errorProcessor that turns a failure into a thrown error with that operation's message or string
 * resource, and the UserActivityType to record. Device numbers arrive as Long and are narrowed
 * with toInt only at the endpoint call, while responses keep the Long. Methods given a stored row
 * id first load the ZWaveDevice through DbModel and throw MezzoCoreError with code -1 when it is
 * missing, before any hub call.
 */
package com.fenletor.android.mezzo.api.requester.zwave

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.GetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.SetZwDeviceStatusRequest
import com.fenletor.android.mezzo.api.request.SetZwSubDeviceStatusRequest
import com.fenletor.android.mezzo.api.request.ZwColorSwitchRgbRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.api.response.DeviceStateResponse
import com.fenletor.android.mezzo.api.response.GetDeviceEnergyDataResponse
import com.fenletor.android.mezzo.api.response.IntegerResponse
import com.fenletor.android.mezzo.api.response.MezzoAlarmSystemResponse
import com.fenletor.android.mezzo.api.response.NodeFailedResponse
import com.fenletor.android.mezzo.api.response.NodesFailedResponse
import com.fenletor.android.mezzo.api.response.StringResponse
import com.fenletor.android.mezzo.api.response.ZwColorSwitchRgbResponse
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import com.fenletor.android.mezzo.api.response.ZwaveListResponse
import com.fenletor.android.mezzo.api.response.ZwaveStateListResponse
import com.fenletor.android.mezzo.api.response.ZwaveSubDeviceResponse
import com.fenletor.android.mezzo.api.response.ZwaveSubDeviceStateResponse
import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse
import com.fenletor.android.mezzo.api.response.base.ZWaveDescriptionResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.model.types.WirelessType
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.callback.ZwDeviceAddCallback
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities
import com.fenletor.mezzo_core.model.zw.ZwaveData

/**
 * The hub's Z-Wave commands through the Z-Wave endpoint. Each method runs inside
 * makeEndpointRequest, tagged with a UserActivityType; its errorProcessor turns a failure into a
 * thrown error with a message for that operation. Devices go out by their device number (the
 * node id), which the endpoint takes as an Int.
 */
class ZwaveSocketRequester : BaseRequester(), IZwaveSocketRequester {

    /**
     * Taken once from the factory singleton when the requester is built; every method and
     * getEndpoint use this same endpoint.
     */
    private val zwaveEndpoint = EndpointsFactory.getInstance().zwaveEndpoint

    /**
     * Hands BaseRequester the endpoint captured at construction.
     */
    override fun getEndpoint(): Endpoint = zwaveEndpoint

    /**
     * Waits in include mode until a node joins; the answer adds it (code 11) as a device of the
     * current hub.
     */
    override fun addZwaveDevice(callback: ZwDeviceAddCallback): ZwaveDeviceResponse =
        makeEndpointRequest(process = {
            ZwaveDeviceResponse(11, zwaveEndpoint.include(callback).toDevice())
        }, errorProcessor = {
            throwError(it, R.string.zwave_devices_add_device_failed_message)
        }, userActivityType = UserActivityType.MEZZO_INCLUDE_ZWAVE_DEVICE)

    /**
     * The home id string comes straight from the endpoint; -1 is the fixed second argument of
     * StringResponse.
     */
    override fun getZWaveHomeId(): StringResponse =
        makeEndpointRequest(process = {
            StringResponse(zwaveEndpoint.getHomeId(), -1)
        }, errorProcessor = {
            throwError(it, "Can't get Z-Wave home id")
        }, userActivityType = UserActivityType.MEZZO_ZWAVE_GET_HOME_ID)

    /**
     * Cancelling returns nothing from the endpoint, so the answer is an empty BaseNotEventResponse
     * once the call returns without error.
     */
    override fun cancelIncludeExclude(): BaseNotEventResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.cancelIncludeExclude()
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, "Can't cancel include/exclude mode")
        }, userActivityType = UserActivityType.MEZZO_CANCEL_INCLUDE_EXCLUDE_MODE)

    /**
     * toList copies whatever the endpoint returns into a List for the response.
     */
    override fun getZwaveDevices(): ZwaveListResponse =
        makeEndpointRequest(process = {
            ZwaveListResponse(zwaveEndpoint.getDevices().toList())
        }, errorProcessor = {
            throwError(it, "Can't get Z-Wave devices")
        }, userActivityType = UserActivityType.MEZZO_GET_ZWAVE_DEVICES)

    /**
     * The device goes out in core format and comes back unchanged in the answer with code 12;
     * nothing is read back from the hub.
     */
    override fun editZwaveDevice(device: ZWaveDevice): ZwaveDeviceResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.update(device.toCoreFormat())
            ZwaveDeviceResponse(12, device)
        }, errorProcessor = {
            throwError(it, "Can't update Z-Wave device")
        }, userActivityType = UserActivityType.MEZZO_EDIT_ZWAVE_DEVICE)

    /**
     * A stored sub-device names its parent by the parent's row id; the hub takes the parent's
     * device number.
     */
    override fun editZwaveSubDevice(device: ZWaveSubDevice): ZwaveSubDeviceResponse =
        makeEndpointRequest(process = {
            val parent = DbModel.byId(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, device.parentDeviceId, ZWaveDevice::class.java)
                ?: throw MezzoCoreError(-1, "No parent device for sub device $device")
            zwaveEndpoint.updateSubDevice(parent.deviceNumber.toInt(), device.subDeviceNumber.toInt(), device.name, device.iconCode)
            ZwaveSubDeviceResponse(64, device,
                ZwaveSubDeviceResponse.Patch(device.parentDeviceId, device.subDeviceNumber, device.name, device.iconCode))
        }, errorProcessor = {
            throwError(it, "Can't update Z-Wave sub device")
        }, userActivityType = UserActivityType.UPDATE_ZWAVE_SUB_DEVICE)

    /**
     * The hub excludes the stored device of modelId (its node has to leave the network); the answer
     * removes it (code 13).
     */
    override fun removeZwaveDevice(modelId: Long): ZwaveDeviceResponse =
        makeEndpointRequest(process = {
            val device = DbModel.byId(MezzoContentProvider.CONTENT_URI_ZW_DEVICES, modelId, ZWaveDevice::class.java)
                ?: throw MezzoCoreError(-1, "Device for remove not found")
            zwaveEndpoint.exclude(device.deviceNumber.toInt())
            ZwaveDeviceResponse(13, device)
        }, errorProcessor = {
            throwError(it, "Fail when remove Z-Wave device")
        }, userActivityType = UserActivityType.MEZZO_REMOVE_ZWAVE_DEVICE)

    /**
     * Reads one configuration parameter of a node. The hub's value is the second IntegerResponse
     * argument; the first is fixed at -1.
     */
    override fun getConfigParam(request: GetConfigParamsRequest): IntegerResponse =
        makeEndpointRequest(process = {
            IntegerResponse(-1, zwaveEndpoint.getConfigParam(request.deviceNumber.toInt(), request.parameterNumber))
        }, errorProcessor = {
            throwError(it, R.string.config_params_failed_get_parameter)
        }, userActivityType = UserActivityType.MEZZO_GET_CONFIG_PARAM)

    /**
     * Number, size and value are forwarded as the request holds them, and the answer is empty once
     * the call returns.
     */
    override fun setConfigParam(request: SetConfigParamsRequest): BaseResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.setConfigParam(request.deviceNumber.toInt(), request.number, request.size, request.value)
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, R.string.config_params_failed_set_parameter)
        }, userActivityType = UserActivityType.MEZZO_SET_CONFIG_PARAM)

    /**
     * Only the parameter number is sent. It uses the same failure message as setConfigParam but a
     * separate activity type.
     */
    override fun setConfigParamToDefault(request: SetConfigParamsRequest): BaseResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.setConfigParamToDefault(request.deviceNumber.toInt(), request.number)
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, R.string.config_params_failed_set_parameter)
        }, userActivityType = UserActivityType.MEZZO_SET_CONFIG_PARAM_DEFAULT)

    /**
     * The response pairs the request's Long device number with the value of the state the hub
     * returns after the write.
     */
    override fun setZWaveDeviceState(request: SetZwDeviceStatusRequest): DeviceStateResponse =
        makeEndpointRequest(process = {
            DeviceStateResponse(request.deviceNumber, zwaveEndpoint.setState(request.deviceNumber.toInt(), request.value).value)
        }, errorProcessor = {
            throwError(it, "Can't set Z-Wave device state")
        }, userActivityType = UserActivityType.MEZZO_SET_ZWAVE_DEVICE_STATE)

    /**
     * The command class is forwarded with the value. The parent and sub-device numbers go out as
     * Int and come back in the answer as given, with the state value the hub returns. It shares
     * setZWaveDeviceState's activity type.
     */
    override fun setZWaveSubDeviceState(request: SetZwSubDeviceStatusRequest): ZwaveSubDeviceStateResponse =
        makeEndpointRequest(process = {
            val state = zwaveEndpoint.setSubDeviceState(request.parentDeviceNumber.toInt(),
                request.subDeviceNumber.toInt(), request.commandClass, request.value)
            ZwaveSubDeviceStateResponse(request.parentDeviceNumber, request.subDeviceNumber, state.value)
        }, errorProcessor = {
            throwError(it, "Can't set Z-Wave sub device state")
        }, userActivityType = UserActivityType.MEZZO_SET_ZWAVE_DEVICE_STATE)

    /**
     * One state read per call; getZWaveDeviceStates repeats this for every node.
     */
    override fun getZWaveDeviceState(deviceNumber: Long): DeviceStateResponse =
        makeEndpointRequest(process = {
            DeviceStateResponse(deviceNumber, zwaveEndpoint.getState(deviceNumber.toInt()).value)
        }, errorProcessor = {
            throwError(it, "Can't get Z-Wave device state")
        }, userActivityType = UserActivityType.MEZZO_GET_ZWAVE_DEVICE_STATE)

    /**
     * The battery level is returned as the endpoint reports it, in the second IntegerResponse
     * argument.
     */
    override fun getZwaveDeviceBataryLevel(deviceNumber: Long): IntegerResponse =
        makeEndpointRequest(process = {
            IntegerResponse(-1, zwaveEndpoint.getBatteryLevel(deviceNumber.toInt()))
        }, errorProcessor = {
            throwError(it, "Can't get Z-Wave device battery level")
        }, userActivityType = UserActivityType.MEZZO_GET_ZWAVE_DEVICE_BATTERY_LEVEL)

    /**
     * The node's description from the hub, wrapped without being turned into a stored device.
     */
    override fun getZwaveDescription(deviceNumber: Long): ZWaveDescriptionResponse =
        makeEndpointRequest(process = {
            ZWaveDescriptionResponse(zwaveEndpoint.getDevice(deviceNumber.toInt()))
        }, errorProcessor = {
            throwError(it, R.string.errors_zw_update_info_failed)
        }, userActivityType = UserActivityType.MEZZO_GET_ZWAVE_DESCRIPTION)

    /**
     * The states of every node and of each sub-device of the multichannel ones.
     */
    override fun getZWaveDeviceStates(): ZwaveStateListResponse =
        makeEndpointRequest(process = {
            val states = ArrayList<ZwaveStateListResponse.StatePatch>()
            zwaveEndpoint.getDevices().forEach { device ->
                states.add(ZwaveStateListResponse.StatePatch(device.id.toLong(), zwaveEndpoint.getState(device.id).value))
                // Each sub-device entry carries its parent's id as well, and every state is a
                // separate endpoint call made in order. Node 5 with sub-devices 1 and 2 adds three
                // patches: (5), (5,1) and (5,2). A node without sub-devices adds only its own
                // entry. A failure midway throws, so the states gathered so far are not returned.
                device.subDevices.forEach { sub ->
                    states.add(ZwaveStateListResponse.StatePatch(device.id.toLong(), sub.id.toLong(),
                        zwaveEndpoint.getSubDeviceState(device.id, sub.id).value))
                }
            }
            ZwaveStateListResponse(states)
        }, errorProcessor = {
            throwError(it, "Can't get Z-Wave device states")
        }, userActivityType = UserActivityType.MEZZO_GET_ZWAVE_DEVICE_STATE)

    /**
     * Two hub calls: the meter read gives the value and its sub-device, and the device read gives
     * id, room and group. The scale is echoed from the argument.
     */
    override fun getZWaveMeterValue(deviceNumber: Long, scale: Char): GetDeviceEnergyDataResponse =
        makeEndpointRequest(process = {
            val device = zwaveEndpoint.getDevice(deviceNumber.toInt())
            val meter = zwaveEndpoint.getMeterValue(deviceNumber.toInt(), scale)
            GetDeviceEnergyDataResponse(device.id, meter.subDevice, device.room, device.group, scale, meter.value)
        }, errorProcessor = {
            throwError(it, "Can't get Z-Wave meter value")
        }, userActivityType = UserActivityType.MEZZO_GET_ZWAVE_DEVICE_METER_VALUE)

    /**
     * deviceId, the stored row, is only echoed in the answer. The hub gets the device number and
     * option, and the option code is mapped back through WirelessOption.getByCode for the Z-Wave
     * type.
     */
    override fun registerInMezzoAlarmSystem(deviceId: Long, deviceNumber: Long, option: Int): MezzoAlarmSystemResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.addToAlarmSystem(deviceNumber.toInt(), option)
            MezzoAlarmSystemResponse(deviceId, true, WirelessOption.getByCode(WirelessType.ZW_TWR, option))
        }, errorProcessor = {
            throwError(it, "Can't add Z-Wave device to the alarm system")
        }, userActivityType = UserActivityType.MEZZO_ALARM_SYSTEM_CHANGE)

    /**
     * After removal the answer always carries false and SENSOR_NO_ALARM, whatever option the
     * device had.
     */
    override fun deleteFromMezzoAlarmSystem(deviceId: Long, deviceNumber: Long): MezzoAlarmSystemResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.removeFromAlarmSystem(deviceNumber.toInt())
            MezzoAlarmSystemResponse(deviceId, false, WirelessOption.SENSOR_NO_ALARM)
        }, errorProcessor = {
            throwError(it, "Can't remove Z-Wave device from the alarm system")
        }, userActivityType = UserActivityType.MEZZO_ALARM_SYSTEM_CHANGE)

    /**
     * The hub reports the replace stage (waiting for the new node) and the interview stage through
     * the two callbacks.
     */
    override fun replaceFailedDevice(
        device: ZWaveDevice,
        replaceStartedCallback: () -> Unit,
        interviewStartedCallback: () -> Unit
    ): BaseNotEventResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.replaceFailed(device.deviceNumber.toInt(), object : ZwDeviceAddCallback {
                // Only the waiting and interview states reach the caller; any other state is
                // ignored.
                override fun onStateChanged(state: Int) {
                    when (state) {
                        ZwDeviceAddCallback.STATE_WAITING -> replaceStartedCallback()
                        ZwDeviceAddCallback.STATE_INTERVIEW -> interviewStartedCallback()
                    }
                }
            })
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, R.string.errors_zw_replace_failed)
        }, userActivityType = UserActivityType.MEZZO_REPLACE_ZWAVE_DEVICE)

    /**
     * The answer uses removal code 13, as removeZwaveDevice does, and carries the device as passed
     * in.
     */
    override fun removeFailedDevice(device: ZWaveDevice): ZwaveDeviceResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.removeFailed(device.deviceNumber.toInt())
            ZwaveDeviceResponse(13, device)
        }, errorProcessor = {
            throwError(it, "Can't remove failed Z-Wave device")
        }, userActivityType = UserActivityType.MEZZO_REMOVE_FAILED_DEVICE)

    /**
     * The endpoint's failed flag for one node, wrapped as it is.
     */
    override fun isDeviceFailed(deviceNumber: Long): NodeFailedResponse =
        makeEndpointRequest(process = {
            NodeFailedResponse(zwaveEndpoint.isFailed(deviceNumber.toInt()))
        }, errorProcessor = {
            throwError(it, "Can't check Z-Wave device")
        }, userActivityType = UserActivityType.MEZZO_CHECK_DEVICE_FAILED)

    /**
     * partition asks the hub once per device in list order and splits the list into failed and
     * working devices. An empty list gives two empty lists with no hub call, and an error on any
     * device throws before any result is returned.
     */
    override fun checkAllDevicesIsFailed(devices: List<ZWaveDevice>): NodesFailedResponse =
        makeEndpointRequest(process = {
            val (failed, ok) = devices.partition { zwaveEndpoint.isFailed(it.deviceNumber.toInt()) }
            NodesFailedResponse(failed, ok)
        }, errorProcessor = {
            throwError(it, "Can't check Z-Wave devices")
        }, userActivityType = UserActivityType.MEZZO_CHECK_ALL_DEVICES_FAILED)

    /**
     * Waits in exclude mode until a node leaves; the answer removes the stored device of that node
     * (code 13), if there is one.
     */
    override fun excludeModeOn(): ZwaveDeviceResponse =
        makeEndpointRequest(process = {
            val excluded = zwaveEndpoint.exclude()
            ZwaveDeviceResponse(13, ZWaveDevice.byNumberAndCurrentMezzo(excluded.id.toLong(),
                MezzoContentProvider.CONTENT_URI_ZW_DEVICES, ZWaveDevice::class.java))
        }, errorProcessor = {
            throwError(it, "Fail when exclude Z-Wave device")
        }, userActivityType = UserActivityType.MEZZO_EXCLUDE_MODE_ON)

    /**
     * Resets the node's meter; the answer is empty when the call returns.
     */
    override fun resetZwMeterDevice(deviceNumber: Long): BaseResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.resetMeter(deviceNumber.toInt())
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, "Can't reset Z-Wave meter")
        }, userActivityType = UserActivityType.MEZZO_RESET_ZW_METER_DEVICES)

    /**
     * Unlike setColorSwitchComponent, the component is sent without checking it against the
     * device's capabilities; both methods share one activity type.
     */
    override fun addColorSwitchComponent(deviceNumber: Long, component: Int, value: Int): BaseResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.setColorComponent(deviceNumber.toInt(), component, value)
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, "Can't set colour component")
        }, userActivityType = UserActivityType.MEZZO_ADD_COLOUR_SWITCH_COMPONENT)

    /**
     * A component the device's capabilities don't list fails without a hub call.
     */
    override fun setColorSwitchComponent(deviceNumber: Long, component: Int, value: Int, capabilities: ZwColorCapabilities): BaseResponse =
        makeEndpointRequest(process = {
            if (component !in capabilities.colorChannels) throw MezzoCoreError(-1, "No colour component $component")
            zwaveEndpoint.setColorComponent(deviceNumber.toInt(), component, value)
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, "Can't set colour component")
        }, userActivityType = UserActivityType.MEZZO_ADD_COLOUR_SWITCH_COMPONENT)

    /**
     * The interview is only started; the 0 is a fixed value, not a hub result.
     */
    override fun forceInterview(deviceNumber: Long): IntegerResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.forceInterview(deviceNumber.toInt())
            IntegerResponse(-1, 0)
        }, errorProcessor = {
            throwError(it, "Can't start Z-Wave device interview")
        }, userActivityType = UserActivityType.MEZZO_FORCE_INTERVIEW)

    /**
     * The component's value as the hub reports it.
     */
    override fun getColorSwitchComponent(deviceNumber: Long, component: Int): IntegerResponse =
        makeEndpointRequest(process = {
            IntegerResponse(-1, zwaveEndpoint.getColorComponent(deviceNumber.toInt(), component))
        }, errorProcessor = {
            throwError(it, "Can't get colour component")
        }, userActivityType = UserActivityType.MEZZO_GET_COLOUR_SWITCH_COMPONENT)

    /**
     * The hub's RGB answer is copied into a new ZwColorSwitchRgbResponse by setRgbResponse.
     */
    override fun getColorSwitchRgb(deviceNumber: Long): ZwColorSwitchRgbResponse =
        makeEndpointRequest(process = {
            ZwColorSwitchRgbResponse().apply { setRgbResponse(zwaveEndpoint.getColorRgb(deviceNumber.toInt())) }
        }, errorProcessor = {
            throwError(it, "Can't get colour")
        }, userActivityType = UserActivityType.MEZZO_GET_COLOUR_SWITCH_RGB)

    /**
     * The three channels are sent in one call, and the answer is empty.
     */
    override fun setColorSwitchRgb(request: ZwColorSwitchRgbRequest): BaseResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.setColorRgb(request.number.toInt(), request.red, request.green, request.blue)
            BaseNotEventResponse()
        }, errorProcessor = {
            throwError(it, "Can't set colour")
        }, userActivityType = UserActivityType.MEZZO_SET_COLOUR_SWITCH_RGB)

    /**
     * Runs the node's neighbour routing update; the IntegerResponse holds a fixed 0.
     */
    override fun nodeNeighborRoutingUpdate(deviceNumber: Long): IntegerResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.neighborUpdate(deviceNumber.toInt())
            IntegerResponse(-1, 0)
        }, errorProcessor = {
            throwError(it, "Network routing update failed")
        }, userActivityType = UserActivityType.MEZZO_NODE_NEIGHBOR_ROUTING_UPDATE)

    /**
     * A network-wide update with no node number; the answer holds the same fixed 0.
     */
    override fun networkUpdate(): IntegerResponse =
        makeEndpointRequest(process = {
            zwaveEndpoint.networkUpdate()
            IntegerResponse(-1, 0)
        }, errorProcessor = {
            throwError(it, "Network update failed")
        }, userActivityType = UserActivityType.MEZZO_ZWAVE_NETWORK_UPDATE)

    /**
     * A new stored device of the current hub from the hub's data.
     */
    private fun ZwaveData.toDevice(): ZWaveDevice =
        ZWaveDevice().also { it.fromCoreFormat(this, HubManager.requireHub().id) }
}
