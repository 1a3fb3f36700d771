/*
 * Builds a colour-switch scene action for a Z-Wave device from stored colours, a channel colour
 * and a duration, with no delay passed.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.DurationColourChannelActionData

class ZWaveColorDurationActionModel(override val data: DurationColourChannelActionData) : TypeActionModel.ZWaveDevice(ActionType.ZWAVE_COLOR_DURATION), DataAction {
    override val number: Int
        get() = data.number

    override fun getSceneAction(device: ZWaveSceneDevice): ColorSwitchSceneAction {
        // Destructuring is positional and skips the first component; unlike the delay variant,
        // colour here is converted directly with no fallback value.
        val (_, colours, colour, duration) = data
        return ColorSwitchSceneAction(colours.toMezzoColour(), device,
                duration.toMezzoChannelDuration(colour.toMezzoColour()))
    }
}
