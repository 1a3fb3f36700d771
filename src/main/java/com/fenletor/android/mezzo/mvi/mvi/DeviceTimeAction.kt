/*
 * Lists every user intent the device date, time and location screen can send. Date and time values
 * arrive as plain integers, and a location arrives as a SimpleAddress. The switch, dialog-opening
 * and refresh intents are singletons that carry no data.
 */
package com.fenletor.android.mezzo.mvi.mvi

import com.fenletor.android.mezzo.model.utils.SimpleAddress

sealed interface DeviceTimeAction {
    class SetLocation(val address: SimpleAddress) : DeviceTimeAction
    class SetDate(val year: Int, val month: Int, val day: Int) : DeviceTimeAction
    class SetTime(val hour: Int, val minute: Int) : DeviceTimeAction
    object SwitchDateTimeAutomaticMode : DeviceTimeAction
    object OpenChangeLocation : DeviceTimeAction
    object OpenChangeDateDialog : DeviceTimeAction
    object OpenChangeTimeDialog : DeviceTimeAction
    object Refresh : DeviceTimeAction
}
