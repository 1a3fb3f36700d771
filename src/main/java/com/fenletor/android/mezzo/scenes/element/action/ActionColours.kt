/*
 * Maps an on/off RGB triple to a fixed Mezzo light colour, and throws on any combination it does
 * not recognise.
 */
package com.fenletor.android.mezzo.scenes.element.action

import com.fenletor.android.mezzo.scenes.screens.colours.lights.MezzoLightsColour

data class ActionColours(
    val red: Int,
    val green: Int,
    val blue: Int,
) {
    fun toMezzoColour(): MezzoLightsColour {
        return when {
            // CYAN is tested first, and red only matters for OFF, so (1,1,0) gives GREEN and
            // (1,0,0) throws.
            green == 1 && blue == 1 -> MezzoLightsColour.CYAN
            green == 1 -> MezzoLightsColour.GREEN
            blue == 1 -> MezzoLightsColour.BLUE
            red == 0 && green == 0 && blue == 0 -> MezzoLightsColour.OFF
            else -> throw IllegalStateException("Could not parse color: red = $red, green = $green, blue = $blue")
        }
    }
}
