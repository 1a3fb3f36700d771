/*
 * Fronts the MezzoCore Z-Wave calls for one hub context. These cover node lists and state, include
 * and exclude, configuration parameters, battery, meters, colour, alarm-system membership, failed
 * nodes and network maintenance. Every call except getDevices runs its native result through the
 * default error policy, which throws MezzoCoreError on a negative code. Callers then get either
 * the unwrapped value (an Int, the home id text or a node) or the whole response. Calls that
 * answer with a node go through the private device helper.
 */
package com.fenletor.mezzo_core.endpoint.zwave

import com.fenletor.mezzo_core.MezzoCore
import com.fenletor.mezzo_core.callback.ZwDeviceAddCallback
import com.fenletor.mezzo_core.endpoint.Endpoint
import com.fenletor.mezzo_core.errors.MezzoCoreError
import com.fenletor.mezzo_core.model.zw.ZwaveData
import com.fenletor.mezzo_core.model.zw.ZwaveUpdateData
import com.fenletor.mezzo_core.response.ColorSwitchRgbResponse
import com.fenletor.mezzo_core.response.ZwDeviceResponse
import com.fenletor.mezzo_core.response.ZwDeviceStateResponse
import com.fenletor.mezzo_core.response.ZwMeterResponse
import com.fenletor.mezzo_core.utils.ErrorValidatePolicy

open class ZwaveEndpoint : Endpoint() {

    private val validator = ErrorValidatePolicy.DEFAULT

    /**
     * Returns the native array as is, with no result check.
     */
    open fun getDevices(): Array<ZwaveData> = MezzoCore.getZwaveDevices(mezzoContext)

    /**
     * ErrorValidatePolicy.DEFAULT is the same object held in validator, so this behaves like the
     * other calls.
     */
    open fun setState(deviceNumber: Int, value: Int): ZwDeviceStateResponse =
        MezzoCore.setZwaveState(mezzoContext, deviceNumber, value).also { ErrorValidatePolicy.DEFAULT.validate(it) }

    open fun getState(deviceNumber: Int): ZwDeviceStateResponse =
        MezzoCore.getZwaveState(mezzoContext, deviceNumber).also { ErrorValidatePolicy.DEFAULT.validate(it) }

    /**
     * Include mode until a node joins; answers the new node.
     */
    fun include(callback: ZwDeviceAddCallback): ZwaveData =
        device(MezzoCore.addZwaveDevice(mezzoContext, callback))

    /**
     * Exclude mode until the node deviceNumber (any node for 0) leaves; answers the node that left.
     */
    fun exclude(deviceNumber: Int = 0): ZwaveData =
        device(MezzoCore.excludeZwaveDevice(mezzoContext, deviceNumber))

    /**
     * Leaves include or exclude mode; a negative result throws.
     */
    fun cancelIncludeExclude() = validator.validate(MezzoCore.cancelZwaveIncludeExclude(mezzoContext))

    /**
     * Validation runs before homeId is read, so an error result throws rather than returning
     * whatever text the response holds.
     */
    fun getHomeId(): String = MezzoCore.getZwaveHomeId(mezzoContext).also { validator.validate(it) }.homeId

    fun getDevice(deviceNumber: Int): ZwaveData = device(MezzoCore.getZwaveDevice(mezzoContext, deviceNumber))

    fun update(data: ZwaveUpdateData) = validator.validate(MezzoCore.updateZwaveDevice(mezzoContext, data))

    fun updateSubDevice(deviceNumber: Int, subDeviceNumber: Int, name: String, icon: Int) =
        validator.validate(MezzoCore.updateZwaveSubDevice(mezzoContext, deviceNumber, subDeviceNumber, name, icon))

    fun getSubDeviceState(deviceNumber: Int, subDeviceNumber: Int): ZwDeviceStateResponse =
        MezzoCore.getZwaveSubDeviceState(mezzoContext, deviceNumber, subDeviceNumber).also { validator.validate(it) }

    fun setSubDeviceState(deviceNumber: Int, subDeviceNumber: Int, commandClass: Int, value: Int): ZwDeviceStateResponse =
        MezzoCore.setZwaveSubDeviceState(mezzoContext, deviceNumber, subDeviceNumber, commandClass, value)
            .also { validator.validate(it) }

    /**
     * Only the value field is returned, and only after the result proved non-negative.
     */
    fun getConfigParam(deviceNumber: Int, parameter: Int): Int =
        MezzoCore.getZwaveConfigParam(mezzoContext, deviceNumber, parameter).also { validator.validate(it) }.value

    fun setConfigParam(deviceNumber: Int, parameter: Int, size: Int, value: Long) =
        validator.validate(MezzoCore.setZwaveConfigParam(mezzoContext, deviceNumber, parameter, size, value))

    fun setConfigParamToDefault(deviceNumber: Int, parameter: Int) =
        validator.validate(MezzoCore.setZwaveConfigParamDefault(mezzoContext, deviceNumber, parameter))

    fun getBatteryLevel(deviceNumber: Int): Int =
        MezzoCore.getZwaveBatteryLevel(mezzoContext, deviceNumber).also { validator.validate(it) }.value

    /**
     * The scale character is sent as its UTF-16 code, e.g. 'A' is sent as 65; the response also
     * says which sub device answered.
     */
    fun getMeterValue(deviceNumber: Int, scale: Char): ZwMeterResponse =
        MezzoCore.getZwaveMeterValue(mezzoContext, deviceNumber, scale.code).also { validator.validate(it) }

    fun resetMeter(deviceNumber: Int) = validator.validate(MezzoCore.resetZwaveMeter(mezzoContext, deviceNumber))

    fun addToAlarmSystem(deviceNumber: Int, option: Int) =
        validator.validate(MezzoCore.addZwaveToAlarmSystem(mezzoContext, deviceNumber, option))

    fun removeFromAlarmSystem(deviceNumber: Int) =
        validator.validate(MezzoCore.removeZwaveFromAlarmSystem(mezzoContext, deviceNumber))

    /**
     * The native call returns a plain Int: a negative code throws, 1 gives true, and 0 or any
     * other non-negative value gives false.
     */
    fun isFailed(deviceNumber: Int): Boolean =
        MezzoCore.isZwaveDeviceFailed(mezzoContext, deviceNumber).also { validator.validate(it) } == 1

    fun removeFailed(deviceNumber: Int) =
        validator.validate(MezzoCore.removeFailedZwaveDevice(mezzoContext, deviceNumber))

    /**
     * The answer goes through device, so an error result or a response without a node throws.
     */
    fun replaceFailed(deviceNumber: Int, callback: ZwDeviceAddCallback): ZwaveData =
        device(MezzoCore.replaceFailedZwaveDevice(mezzoContext, deviceNumber, callback))

    fun forceInterview(deviceNumber: Int) = validator.validate(MezzoCore.forceZwaveInterview(mezzoContext, deviceNumber))

    /**
     * component is passed through unchecked; ColorSwitchComponentEnum lists the component ids,
     * e.g. 2 for red.
     */
    fun getColorComponent(deviceNumber: Int, component: Int): Int =
        MezzoCore.getZwaveColorComponent(mezzoContext, deviceNumber, component).also { validator.validate(it) }.value

    fun setColorComponent(deviceNumber: Int, component: Int, value: Int) =
        validator.validate(MezzoCore.setZwaveColorComponent(mezzoContext, deviceNumber, component, value))

    fun getColorRgb(deviceNumber: Int): ColorSwitchRgbResponse =
        MezzoCore.getZwaveColorRgb(mezzoContext, deviceNumber).also { validator.validate(it) }

    fun setColorRgb(deviceNumber: Int, red: Int, green: Int, blue: Int) =
        validator.validate(MezzoCore.setZwaveColorRgb(mezzoContext, deviceNumber, red, green, blue))

    fun neighborUpdate(deviceNumber: Int) = validator.validate(MezzoCore.zwaveNeighborUpdate(mezzoContext, deviceNumber))

    fun networkUpdate() = validator.validate(MezzoCore.zwaveNetworkUpdate(mezzoContext))

    /**
     * Shared by include, exclude, getDevice and replaceFailed to turn a node response into the
     * node itself.
     */
    private fun device(response: ZwDeviceResponse): ZwaveData {
        // Checked first, so an error result throws with its own code.
        validator.validate(response)
        // A non-negative result with no device still throws and carries that result as codeRaw,
        // e.g. result 0 with a null device gives MezzoCoreError(0).
        return response.device ?: throw MezzoCoreError(response.result, "No Z-Wave device in the answer")
    }
}
