/*
 * Effects of adding a wireless device: a UiText message exposed through UiTextContainer, or
 * success carrying the deviceModelId.
 */
package com.fenletor.android.mezzo.mvi.mvi.addDevice

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

interface AddWirelessDeviceEffect {
    class ShowMessage(override val message: UiText) :
        UiTextContainer, AddWirelessDeviceEffect

    class DeviceSuccessfullyAdded(val deviceModelId: Long) : AddWirelessDeviceEffect
}
