/*
 * Lists the one-off outcomes the wireless editor can emit as a sealed interface. Dialogs and
 * navigation get their inputs here, such as the modes, a group or room id with the device name, or
 * scene names.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.mezzo.sharedAndroidUI.strings.UiText
import com.fenletor.mezzo.sharedAndroidUI.strings.UiTextContainer

sealed interface EditWirelessDeviceEffect {
    object LeaveScreen : EditWirelessDeviceEffect

    object ShowDeviceWasChangedWarning : EditWirelessDeviceEffect

    object ShowCantFetchDeviceErrorDialog : EditWirelessDeviceEffect

    object ShowChangeTypeDialog : EditWirelessDeviceEffect

    class ShowChangeModeDialog(val modes:List<WirelessOption>) : EditWirelessDeviceEffect

    class MoveToChangeGroupScreen(val groupId: Long, val deviceName: String) : EditWirelessDeviceEffect

    class MoveToChangeRoomScreen(val roomId: Long, val deviceName: String) : EditWirelessDeviceEffect

    class ShowDeviceIsUsesInScenesDialog(val sceneNames : List<String>):EditWirelessDeviceEffect

    /**
     * Implementing UiTextContainer lets any code that accepts that interface read message without
     * knowing this effect type.
     */
    class ShowMessage(override val message: UiText) : EditWirelessDeviceEffect, UiTextContainer

}
