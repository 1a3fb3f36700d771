/*
 * Declares the Z-Wave operations a hub requester must provide: including and excluding devices,
 * listing, editing and removing them, configuration parameters, device and sub-device state, meter
 * and battery readings, alarm-system registration, failed-node handling, color switch control and
 * network maintenance. Every call returns a typed response object as its result. Devices are
 * identified either by a Long deviceNumber or modelId, or by a full ZWaveDevice model. Only
 * addZwaveDevice and replaceFailedDevice also take callbacks.
 */
package com.fenletor.android.mezzo.api.requester.zwave

import com.fenletor.android.mezzo.api.request.GetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.SetConfigParamsRequest
import com.fenletor.android.mezzo.api.request.SetZwDeviceStatusRequest
import com.fenletor.android.mezzo.api.request.SetZwSubDeviceStatusRequest
import com.fenletor.android.mezzo.api.request.ZwColorSwitchRgbRequest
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
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice
import com.fenletor.mezzo_core.callback.ZwDeviceAddCallback
import com.fenletor.mezzo_core.model.zw.ZwColorCapabilities

interface IZwaveSocketRequester {

    /**
     * Unlike most members, this one takes a callback as well as returning its ZwaveDeviceResponse.
     */
    fun addZwaveDevice(callback: ZwDeviceAddCallback): ZwaveDeviceResponse
    fun getZWaveHomeId() : StringResponse
    fun cancelIncludeExclude() : BaseNotEventResponse
    fun getZwaveDevices(): ZwaveListResponse
    fun editZwaveDevice(device: ZWaveDevice): ZwaveDeviceResponse
    fun editZwaveSubDevice(device: ZWaveSubDevice): ZwaveSubDeviceResponse
    fun removeZwaveDevice(modelId: Long): ZwaveDeviceResponse
    fun getConfigParam(request: GetConfigParamsRequest): IntegerResponse
    fun setConfigParam(request: SetConfigParamsRequest): BaseResponse
    /**
     * Takes the same SetConfigParamsRequest type as setConfigParam, so one request type serves
     * both setting and resetting.
     */
    fun setConfigParamToDefault(request: SetConfigParamsRequest): BaseResponse
    fun setZWaveDeviceState(request: SetZwDeviceStatusRequest): DeviceStateResponse
    fun setZWaveSubDeviceState(request: SetZwSubDeviceStatusRequest): ZwaveSubDeviceStateResponse
    fun getZWaveDeviceState(deviceNumber: Long): DeviceStateResponse
    fun getZwaveDeviceBataryLevel(deviceNumber: Long): IntegerResponse
    fun getZwaveDescription(deviceNumber: Long): ZWaveDescriptionResponse
    fun getZWaveDeviceStates(): ZwaveStateListResponse
    /**
     * The scale Char is echoed in the scale field of GetDeviceEnergyDataResponse.
     */
    fun getZWaveMeterValue(deviceNumber: Long, scale: Char): GetDeviceEnergyDataResponse
    /**
     * Option is passed as a raw Int, while the MezzoAlarmSystemResponse returned here and by
     * deleteFromMezzoAlarmSystem holds it as a WirelessOption.
     */
    fun registerInMezzoAlarmSystem(deviceId: Long, deviceNumber: Long, option: Int): MezzoAlarmSystemResponse
    fun deleteFromMezzoAlarmSystem(deviceId: Long, deviceNumber: Long): MezzoAlarmSystemResponse
    /**
     * Both no-argument callbacks come on top of the returned result.
     */
    fun replaceFailedDevice(device: ZWaveDevice, replaceStartedCallback: () -> Unit, interviewStartedCallback: () -> Unit): BaseNotEventResponse
    fun removeFailedDevice(device: ZWaveDevice): ZwaveDeviceResponse
    fun isDeviceFailed(deviceNumber: Long): NodeFailedResponse
    /**
     * The list counterpart of isDeviceFailed, returning a NodesFailedResponse instead of a
     * NodeFailedResponse.
     */
    fun checkAllDevicesIsFailed(devices: List<ZWaveDevice>): NodesFailedResponse
    fun excludeModeOn(): ZwaveDeviceResponse
    fun resetZwMeterDevice(deviceNumber: Long): BaseResponse
    fun addColorSwitchComponent(deviceNumber: Long, component: Int, value: Int): BaseResponse
    /**
     * Only the setter takes ZwColorCapabilities; addColorSwitchComponent uses the same device,
     * component and value arguments without it.
     */
    fun setColorSwitchComponent(deviceNumber: Long, component: Int, value: Int, capabilities: ZwColorCapabilities): BaseResponse
    fun forceInterview(deviceNumber: Long): IntegerResponse
    fun getColorSwitchComponent(deviceNumber: Long, component: Int): IntegerResponse
    fun getColorSwitchRgb(deviceNumber: Long): ZwColorSwitchRgbResponse
    fun setColorSwitchRgb(request: ZwColorSwitchRgbRequest): BaseResponse
    fun nodeNeighborRoutingUpdate(deviceNumber: Long) : IntegerResponse
    fun networkUpdate(): IntegerResponse

}
