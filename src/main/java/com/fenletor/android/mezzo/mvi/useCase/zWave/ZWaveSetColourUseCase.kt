/*
 * Both methods run in the same order: load the device, send the command over the hub socket, throw
 * if it failed, then merge the new value into the device's colours and save them. A failed command
 * therefore changes neither the cloud nor the local row. An unknown device id throws
 * IllegalArgumentException before anything is sent.
 */
package com.fenletor.android.mezzo.mvi.useCase.zWave

import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.model.ZWaveColors
import com.fenletor.android.mezzo.api.request.ZwColorSwitchRgbRequest
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IZWaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.db.provider.abstraction.ZWaveDeviceDatabase
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.mezzo_core.model.ColorSwitchComponentEnum

/**
 * Sets the colour of a Z-Wave colour switch on the hub, then stores the new colours in the cloud
 * and in the local database. A failed hub command throws CommandFailedException.
 */
class ZWaveSetColourUseCase(
    private val zWaveApiRequester: IZWaveApiRequester,
    private val zwaveSocketRequester: IZwaveSocketRequester,
    private val zWaveDeviceDatabase: ZWaveDeviceDatabase
) {

    fun setRgbColor(deviceModelId: Long, red: Int, green: Int, blue: Int) {
        val device = getDevice(deviceModelId)
        zwaveSocketRequester.setColorSwitchRgb(
            ZwColorSwitchRgbRequest(device.deviceNumber, device.zwColorCapabilities, red, green, blue)
        ).throwIfFailed()
        // Missing stored colours start from a default ZWaveColors; only red, green and blue
        // change, and the white components keep their stored or default values.
        saveColours(device, (device.zwColors ?: ZWaveColors()).copy(red = red, green = green, blue = blue))
    }

    fun setZWaveColorComponent(deviceModelId: Long, component: ColorSwitchComponentEnum, level: Int) {
        val device = getDevice(deviceModelId)
        zwaveSocketRequester.setColorSwitchComponent(
            device.deviceNumber,
            component.code,
            level,
            device.zwColorCapabilities
        ).throwIfFailed()
        // The same default applies here, so setting one component never clears the others already
        // stored.
        val colours = device.zwColors ?: ZWaveColors()
        saveColours(
            device,
            when (component) {
                ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_WARM -> colours.copy(whiteWarm = level)
                ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_WHITE_COLD -> colours.copy(whiteCold = level)
                ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_RED -> colours.copy(red = level)
                ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_GREEN -> colours.copy(green = level)
                ColorSwitchComponentEnum.MZ_ZWAVE_COLOR_BLUE -> colours.copy(blue = level)
                else -> colours
            }
        )
    }

    private fun getDevice(deviceModelId: Long): ZWaveDevice =
        requireNotNull(zWaveDeviceDatabase.getZWaveDeviceById(deviceModelId)) {
            "No Z-Wave device with id $deviceModelId"
        }

    /**
     * The cloud call comes first, then the device object and its row, so the local row changes
     * only after the cloud call returns.
     */
    private fun saveColours(device: ZWaveDevice, colours: ZWaveColors) {
        zWaveApiRequester.setZWaveColors(device.deviceNumber, colours)
        device.zwColors = colours
        zWaveDeviceDatabase.updateZWaveDevice(device)
    }

    /**
     * The response's isFailed decides, and the exception carries the whole response.
     */
    private fun BaseResponse.throwIfFailed() {
        if (isFailed) throw CommandFailedException(this)
    }
}
