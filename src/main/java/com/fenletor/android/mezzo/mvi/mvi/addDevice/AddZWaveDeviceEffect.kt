/*
 * Effects of adding a Z-Wave device: a UiText error dialog, a config-parameter error dialog
 * carrying a deviceModelId, and three fixed error dialogs.
 */
package com.fenletor.android.mezzo.mvi.mvi.addDevice

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

interface AddZWaveDeviceEffect {
    class ShowErrorDialog(override val message: UiText) :
        UiTextContainer, AddZWaveDeviceEffect
    class ShowSetConfigParamsErrorDialog(val deviceModelId: Long) : AddZWaveDeviceEffect
    object ShowInterviewFailedErrorDialog : AddZWaveDeviceEffect
    object ShowDeviceAlreadyAddedErrorDialog : AddZWaveDeviceEffect
    object ShowCriticalErrorDialog : AddZWaveDeviceEffect
    /**
     * Carries no data and signals going back rather than showing a dialog.
     */
    object OnBackPressed : AddZWaveDeviceEffect
}
