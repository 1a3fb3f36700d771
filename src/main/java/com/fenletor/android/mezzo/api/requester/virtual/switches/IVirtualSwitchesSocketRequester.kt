/*
 * Declares syncing the hub's virtual switches and setting one switch on or off.
 */
package com.fenletor.android.mezzo.api.requester.virtual.switches

import com.fenletor.android.mezzo.model.VirtualSwitch

interface IVirtualSwitchesSocketRequester {
    fun syncVirtualSwitches(): List<VirtualSwitch>

    fun setVirtualSwitch(switchNumber: Int, isOff: Boolean)
}
