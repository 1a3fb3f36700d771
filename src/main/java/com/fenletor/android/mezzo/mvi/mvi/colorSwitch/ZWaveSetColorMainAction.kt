/*
 * The main colour screen's only intent: ask for the device to be fetched.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

sealed interface ZWaveSetColorMainAction {
    object FetchDevice: ZWaveSetColorMainAction
}
