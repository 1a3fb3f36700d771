package com.fenletor.mezzo_core.callback

/**
 * Follows the inclusion of a Z-Wave device.
 */
interface ZwDeviceAddCallback {
    fun onStateChanged(state: Int)

    companion object {
        /** The hub is in include (or replace) mode and waits for the node. */
        const val STATE_WAITING = 1

        /** The node has joined and the hub interviews it. */
        const val STATE_INTERVIEW = 2
    }
}
