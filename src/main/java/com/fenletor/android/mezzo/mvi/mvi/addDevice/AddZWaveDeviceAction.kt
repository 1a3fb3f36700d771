/*
 * Singleton actions to start inclusion, start it from reinterview, or cancel it.
 */
package com.fenletor.android.mezzo.mvi.mvi.addDevice

interface AddZWaveDeviceAction {
    object StartInclude : AddZWaveDeviceAction
    object StartIncludeFromReinterview : AddZWaveDeviceAction
    object CancelInclude : AddZWaveDeviceAction
}
