/*
 * Holds one wireless device's editable settings as an immutable value, so edits produce new
 * instances through copy() and equality compares every field; room, group and siren option may be
 * absent.
 */
package com.fenletor.android.mezzo.mvi.useCase.editDevice

import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.model.devices.wireless.SirenOptionValue
import com.fenletor.android.mezzo.model.types.WirelessOption
import com.fenletor.android.mezzo.model.types.WirelessType

data class Wireless(
    val modelId: Long,
    val number: Int,
    val name: String,
    val icon: DeviceIcon,
    val room: Room?,
    val group: Group?,
    val type: WirelessType,
    val isTakeOnBoard: Boolean,
    val mode: WirelessOption,
    val isDetector: Boolean,
    val isTypeChangeable: Boolean,
    val sirenOption: SirenOptionValue?
)
