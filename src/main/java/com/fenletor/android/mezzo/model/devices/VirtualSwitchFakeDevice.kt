/*
 * Builds an in-memory virtual-switches entry with a fixed id of -3000 and a fixed name. Its entity
 * class and table URI are null.
 */
package com.fenletor.android.mezzo.model.devices

import android.net.Uri
import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.model.types.DeviceType

class VirtualSwitchFakeDevice : Device<VirtualSwitchFakeDevice> {

    override fun getType(): DeviceType = DeviceType.VIRTUAL_SWITCHES

    private var isHubNCentral: Boolean? = false

    /**
     * A null or false flag gives POWER_POINT.
     */
    override fun getIcon(): DeviceIcon =
        if (isHubNCentral == true) DeviceIcon.AUX_VIRTUAL_SWITCH
        else DeviceIcon.POWER_POINT

    override fun getName(): String = "Virtual switches"

    override fun getId(): Long = -3000

    /**
     * Init runs for both constructors, so each instance starts at the shared virtual-switches
     * position.
     */
    init {
        position = VirtualDevice.VIRTUAL_SWITCHES_DEFAULT_POSITION
    }

    constructor() : super()

    constructor(isHubNCentral: Boolean) : this() {
        this.isHubNCentral = isHubNCentral
    }

    override fun getEntityClass(): Class<VirtualSwitchFakeDevice>? {
        return null
    }

    override fun getTableUri(): Uri? {
        return null
    }

}
