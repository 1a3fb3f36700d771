/*
 * Defines the closed set of user inputs for editing a wireless device as one sealed interface.
 * Cases with no data are singleton objects, and the rest are small classes that carry the newly
 * picked value: an icon, a name, a group or room id, a type, a mode or a siren option. Because the
 * interface is sealed, a Kotlin `when` over it with no else branch must list every case.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.model.devices.wireless.SirenOptionValue
import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.model.types.WirelessType

sealed interface EditWirelessDeviceAction {
    object OnBackPressed : EditWirelessDeviceAction

    object SaveClicked : EditWirelessDeviceAction

    object DeleteDevice : EditWirelessDeviceAction

    /**
     * These are plain classes, not data classes, so equality is by identity: two ChangeName("a")
     * instances are not equal.
     */
    class ChangeIcon(val newIcon: DeviceIcon) : EditWirelessDeviceAction

    class ChangeName(val newName: String) : EditWirelessDeviceAction

    object ChangeGroupClicked : EditWirelessDeviceAction

    class ChangeGroup(val groupModelId:Long) : EditWirelessDeviceAction

    object ChangeRoomClicked : EditWirelessDeviceAction

    class ChangeRoom(val roomModelId:Long) : EditWirelessDeviceAction


    object ChangeTypeClicked : EditWirelessDeviceAction

    class ChangeType(val newType: WirelessType) : EditWirelessDeviceAction

    object ChangeModeClicked : EditWirelessDeviceAction

    class ChangeMode(val newMode: WirelessOption) : EditWirelessDeviceAction

    class ChangeSirenOption(val newOption: SirenOptionValue) : EditWirelessDeviceAction
}
