/*
 * Defines the closed set of user inputs for editing a Z-Wave device as a sealed interface, so an
 * exhaustive Kotlin `when` must handle each case. Besides icon, name, group and room edits shaped
 * like the wireless actions, it has cases for details, sub-devices, a security option,
 * reinterview, remove or replace, neighbor update and stopping a sleeping-device wait.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto

sealed interface EditZWaveDeviceAction {

    object SaveClicked : EditZWaveDeviceAction

    object DeleteClicked : EditZWaveDeviceAction

    class ChangeIcon(val newIcon: DeviceIcon):EditZWaveDeviceAction

    class ChangeName(val newName: String): EditZWaveDeviceAction

    object ChangeGroupClicked: EditZWaveDeviceAction

    class ChangeGroup(val groupModelId:Long): EditZWaveDeviceAction

    object ChangeRoomClicked: EditZWaveDeviceAction

    class ChangeRoom(val roomModelId:Long): EditZWaveDeviceAction

    object DetailsClicked: EditZWaveDeviceAction

    object ChangeSubDevicesClicked : EditZWaveDeviceAction

    /**
     * Stores a reference to the given list; Kotlin does not copy it here.
     */
    class ChangeSubDevices(val subDevices: List<SubDeviceDto>) : EditZWaveDeviceAction

    class ChangeSecurityOption(val option: SecurityOption): EditZWaveDeviceAction


    object StartReinterview:EditZWaveDeviceAction

    object RemoveReplaceClicked:EditZWaveDeviceAction

    object RemoveAsBadDevice:EditZWaveDeviceAction

    object CancelDeleteClicked:EditZWaveDeviceAction

    object NodeNeighborUpdateClicked:EditZWaveDeviceAction

    object StopWaitSleepingDevice:EditZWaveDeviceAction

    object DeviceReplacedSuccessfully:EditZWaveDeviceAction
}
