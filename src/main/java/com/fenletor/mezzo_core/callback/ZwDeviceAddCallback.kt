package com.fenletor.mezzo_core.callback

/**
 * Follows the inclusion of a Z-Wave device.
 */
interface ZwDeviceAddCallback {
    fun onStateChanged(state: Int)
}
