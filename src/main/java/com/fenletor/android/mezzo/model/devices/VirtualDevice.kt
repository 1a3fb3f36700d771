/*
 * Stores virtual devices in their own table. The Cupboard constructor sets only the specific kind.
 * The three-argument constructor also fills in the hub id, position, default name and icon.
 */
package com.fenletor.android.mezzo.model.devices

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.model.types.DeviceType
import nl.qbusict.cupboard.annotation.Column

class VirtualDevice @Deprecated("For Cupboard framework only") constructor(
    @Column("device_type") var virtualDeviceType: DeviceType = DeviceType.VIRTUAL_DEVICE
) : Device<VirtualDevice>() {


    companion object {
        /**
         * Negative positions keep these entries apart from each other.
         */
        const val VIRTUAL_SWITCHES_DEFAULT_POSITION = -1000
        const val MEZZO_LIGHTS_DEFAULT_POSITION = -1001
    }

    /**
     * For example, VIRTUAL_SWITCHES gets the name "Virtual switches" and the POWER_POINT icon. Any
     * type other than VIRTUAL_SWITCHES or LIGHTS gets "Unknown device" and the UNKNOWN icon.
     */
    constructor(
        virtualDeviceType: DeviceType,
        mezzoId: Long,
        position: Int
    ) : this(
        virtualDeviceType
    ) {
        this.mezzoId = mezzoId
        this.position = position
        this.name = when (virtualDeviceType) {
            DeviceType.VIRTUAL_SWITCHES -> "Virtual switches"
            DeviceType.LIGHTS -> "Device lights"
            else -> "Unknown device"
        }
        this.iconCode = when (virtualDeviceType) {
            DeviceType.VIRTUAL_SWITCHES -> DeviceIcon.POWER_POINT.code
            DeviceType.LIGHTS -> DeviceIcon.MEZZO_LIGHT.code
            else -> DeviceIcon.UNKNOWN.code
        }
    }

    override fun getEntityClass(): Class<VirtualDevice> {
        return VirtualDevice::class.java
    }

    override fun getTableUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_VIRTUAL_DEVICES
    }

    /**
     * This always reports VIRTUAL_DEVICE; the specific kind is kept in virtualDeviceType.
     */
    override fun getType(): DeviceType {
        return DeviceType.VIRTUAL_DEVICE
    }
}
