/*
 * Holds the state of each button on a hardware settings screen. The nested LightItem enum maps
 * device light levels between integer codes 0 to 3 and display labels.
 */
package com.fenletor.android.mezzo.mvp.presenter

import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.ItemViewState

data class HardwareUiState(
    val connectivityButton: ItemState,
    val cloudActivityButton: ItemState,
    val cloudBackupsButton: ItemState,
    val deviceLightsButton: ItemViewState,
    val soundsButton: ItemState,
    val deviceTimeButton: ItemState,
    val lowPowerModesButton: ItemViewState,
    val twrDevicesHealthButton: ItemState,
    val rebootDeviceButton: ItemState,
    val factoryDefaultButton: ItemState,
    val hardwareErrorsButton: ItemState
) {
    enum class LightItem(val value: Int, val text: String) {
        OFF(0, "Off"),
        LOW(1, "Low"),
        MEDIUM(2, "Medium"),
        HIGH(3, "High");

        companion object {
            /**
             * first throws NoSuchElementException when nothing matches, e.g. fromValue(4);
             * fromText compares exactly, so "low" does not match LOW.
             */
            fun fromValue(value: Int): LightItem = LightItem.entries.first { it.value == value }
            fun fromText(text: String): LightItem = LightItem.entries.first { it.text == text }
        }
    }
}
