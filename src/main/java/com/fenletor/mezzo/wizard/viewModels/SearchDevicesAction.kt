/*
 * Lists the actions the device search screen can send; only DeviceSelected carries data, the
 * picked device.
 */
package com.fenletor.mezzo.wizard.viewModels

import com.fenletor.mezzo.wizard.dtos.Device

internal sealed interface SearchDevicesAction {
    object SearchDevices : SearchDevicesAction
    object CancelSearch : SearchDevicesAction
    class DeviceSelected(val device: Device) : SearchDevicesAction
    object LeaveWizard : SearchDevicesAction
    object MarkWizardAsWired : SearchDevicesAction
}
