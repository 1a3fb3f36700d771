/*
 * The sub-device list shown for editing, plus whether the save button is enabled.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto

data class EditZWaveSubDevicesState(val subDevices: List<SubDeviceDto>, val isSaveButtonEnabled: Boolean)
