/*
 * Editable view of one device: its identity, icon, optional room and group, security mode and
 * sub-devices. securityOption is non-null, unlike room and group.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto

data class ZWaveDeviceDto(
    val modelId: Long,
    val icon: DeviceIcon,
    val name: String,
    val number: Long,
    val room: ZWaveDeviceRoomDto?,
    val group: ZWaveDeviceGroupDto?,
    val securityOption: SecurityOption,
    val subDevices: List<SubDeviceDto>,
)
