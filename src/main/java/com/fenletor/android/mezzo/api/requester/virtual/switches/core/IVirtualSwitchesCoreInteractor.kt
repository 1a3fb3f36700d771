/*
 * Declares the virtual-switch calls on a core context handle: reading a given quantity of
 * switches, and setting one switch's value.
 */
package com.fenletor.android.mezzo.api.requester.virtual.switches.core

import com.fenletor.mezzo_core.response.VirtualSwitchResponse

interface IVirtualSwitchesCoreInteractor {
    fun getVirtualSwitchesWithQuantity(context: Long, quantity: Int): VirtualSwitchResponse
    fun setVirtualSwitch(context: Long, id: Int, value: Int): Int
}
