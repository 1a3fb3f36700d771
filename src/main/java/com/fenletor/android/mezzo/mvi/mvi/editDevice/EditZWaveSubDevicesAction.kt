/*
 * User inputs for editing a Z-Wave device's sub-devices: a changed sub-device, or a request to
 * save.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto

sealed interface EditZWaveSubDevicesAction {
    class ChangeSubDevice(val subDevice: SubDeviceDto) : EditZWaveSubDevicesAction
    object Save : EditZWaveSubDevicesAction
}
