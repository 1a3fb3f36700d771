/*
 * Lists the one-off outputs that the Z-Wave device edit screen's logic can emit: navigation
 * targets, dialogs to show or dismiss, and messages. Because the interface is sealed, a `when`
 * over these types can be exhaustive, so adding a case forces every such handler to cover it.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

sealed interface EditZWaveDeviceEffect {
    class OpenChangeSubDevicesScreen(val deviceId: Long, val changes: ZWaveSubDevicesChangesBundle) :
        EditZWaveDeviceEffect


    /**
     * The error text is passed as a string resource id, and the flag marks whether leaving the
     * screen should follow the error.
     */
    class ShowErrorDialog(val messageResId: Int, val isNavigateBackRequired: Boolean) :
        EditZWaveDeviceEffect

    object ShowDeleteDeviceDialog : EditZWaveDeviceEffect

    object DismissDeleteDeviceDialog : EditZWaveDeviceEffect

    class ShowDeviceStateCheckedDialog(
        val isDeviceSleeping: Boolean, val deviceModelId: Long
    ) :
        EditZWaveDeviceEffect

    object DeviceEditedSuccessfully : EditZWaveDeviceEffect

    object MoveBack : EditZWaveDeviceEffect

    class MoveToChangeGroupScreen(val groupNumber: Long, val deviceName: String) :
        EditZWaveDeviceEffect

    class MoveToChangeRoomScreen(val roomNumber: Long, val deviceName: String) :
        EditZWaveDeviceEffect

    class MoveToDetailsScreen(val deviceId: Long, val deviceName: String) : EditZWaveDeviceEffect

    class ShowMessage(override val message: UiText) : EditZWaveDeviceEffect, UiTextContainer
}
