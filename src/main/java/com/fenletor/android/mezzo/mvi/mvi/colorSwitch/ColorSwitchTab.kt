/*
 * Lists the colour modes; SetupAdapter carries a list of these per device.
 */
package com.fenletor.android.mezzo.mvi.mvi.colorSwitch

enum class ColorSwitchTab {
        PREDEFINED,
        RGB,

        WHITE_WARM,
        WHITE_COLD
    }
