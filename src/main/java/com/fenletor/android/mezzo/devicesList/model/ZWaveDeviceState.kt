package com.fenletor.android.mezzo.devicesList.model

/**
 * Interface defines structure of devices (switches, relay switches, colour switches)
 * @see DeviceState
 */
sealed interface ZWaveDeviceState : DeviceState {

    /**
     * Both flags are abstract, so every implementing device must supply them.
     */
    val isColourSwitch: Boolean

    val isInterviewPassed: Boolean
}
