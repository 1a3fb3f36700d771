/*
 * Mutable, serializable alarm-system membership state of a device, with its wireless option and
 * optional TWR data.
 */
package com.fenletor.android.mezzo.model.devices.zw

import com.fenletor.android.mezzo.model.types.WirelessOption
import java.io.Serializable

data class MezzoAlarmSystemData(
    var canBeAdded: Boolean,
    var isAdded: Boolean,
    var option: WirelessOption,
    var twrData: TwrAlarmSystemData?
): Serializable
