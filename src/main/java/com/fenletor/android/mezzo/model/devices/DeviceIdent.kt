/*
 * Device id and type pair; building from a device needs non-null id.
 */
package com.fenletor.android.mezzo.model.devices

import com.fenletor.android.mezzo.model.types.DeviceType

data class DeviceIdent(
    val id: Long,
    val type: DeviceType
) {
    constructor(device: Device<*>) : this(device.id!!, device.type)
}
