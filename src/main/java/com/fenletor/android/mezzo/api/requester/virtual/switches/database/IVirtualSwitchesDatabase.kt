/*
 * Declares local storage for virtual switches: upserting one switch, setting a switch's off state,
 * and deleting a hub's switches except listed numbers.
 */
package com.fenletor.android.mezzo.api.requester.virtual.switches.database

import com.fenletor.android.mezzo.model.VirtualSwitch

interface IVirtualSwitchesDatabase {
    fun saveSwitch(switch: VirtualSwitch): VirtualSwitch
    fun setSwitchState(switchNumber: Int, isOff: Boolean)
    fun deleteAllSwitches(mezzoId: Int, keepSwitchesWithNumbers: List<Int>)
}
