package com.fenletor.mezzo_core

import com.fenletor.mezzo_core.response.VirtualSwitchResponse

object MezzoVirtualSwitches {
    init {
        System.loadLibrary("mezzo_core")
    }

    /**
     * value 0 is off and 1 is on.
     */
    @JvmStatic
    external fun setVirtualSwitch(context: Long, id: Int, value: Int): Int

    /**
     * quantity is the number of switch banks the hub model has.
     */
    @JvmStatic
    external fun getVirtualSwitchesWithQuantity(context: Long, quantity: Int): VirtualSwitchResponse
}
