/*
 * Wraps a list of changed sub-devices in a Serializable type.
 */
package com.fenletor.android.mezzo.mvi.mvi.editDevice

import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import java.io.Serializable

class ZWaveSubDevicesChangesBundle(
    val changes: List<SubDeviceDto>
) : Serializable
