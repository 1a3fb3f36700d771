/*
 * One-off outcomes of the main colour screen: device missing, or tabs to build.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

sealed interface ZWaveSetColorMainEffect {
    object DeviceNotFoundError: ZWaveSetColorMainEffect
    data class SetupAdapter(val deviceColours: List<ColorSwitchTab>): ZWaveSetColorMainEffect
}
