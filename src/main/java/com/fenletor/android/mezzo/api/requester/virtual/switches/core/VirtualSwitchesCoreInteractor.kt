/*
 * Implements the interactor by passing each call straight to the static MezzoVirtualSwitches
 * functions with the same arguments, adding no checks, caching or error handling.
 */
package com.fenletor.android.mezzo.api.requester.virtual.switches.core

import com.fenletor.mezzo_core.MezzoVirtualSwitches
import com.fenletor.mezzo_core.response.VirtualSwitchResponse

class VirtualSwitchesCoreInteractor : IVirtualSwitchesCoreInteractor {

    /**
     * Returns the core call's Int result as it is.
     */
    override fun setVirtualSwitch(context: Long, id: Int, value: Int): Int {
        return MezzoVirtualSwitches.setVirtualSwitch(context, id, value)
    }

    override fun getVirtualSwitchesWithQuantity(context: Long, quantity: Int): VirtualSwitchResponse {
        return MezzoVirtualSwitches.getVirtualSwitchesWithQuantity(context, quantity)
    }
}
