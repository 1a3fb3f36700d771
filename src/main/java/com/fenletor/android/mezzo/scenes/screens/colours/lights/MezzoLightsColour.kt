package com.fenletor.android.mezzo.scenes.screens.colours.lights

import androidx.annotation.StringRes
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.action.ActionColours

/**
 * The colours the hub's top and bottom lights can show; each channel is either off or fully on.
 */
enum class MezzoLightsColour(@StringRes val stringRes: Int, val red: Int, val green: Int, val blue: Int) {
    BLUE(R.string.scene_mezzo_lights_colour_blue, 0, 0, 1),
    GREEN(R.string.scene_mezzo_lights_colour_green, 0, 1, 0),
    CYAN(R.string.scene_mezzo_lights_colour_cyan, 0, 1, 1),
    OFF(R.string.scene_mezzo_lights_colour_off, 0, 0, 0);

    /**
     * The reverse of ActionColours.toMezzoColour.
     */
    fun toActionColours(): ActionColours = ActionColours(red, green, blue)
}
