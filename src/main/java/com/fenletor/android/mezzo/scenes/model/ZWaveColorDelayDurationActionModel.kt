/*
 * Builds a colour-switch scene action for a Z-Wave device from stored channel data that carries
 * target colours, a channel colour, a duration and a delay.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.DelayDurationColourChannelActionData
import com.fenletor.android.mezzo.scenes.element.data.MezzoChannelColour
import com.fenletor.android.mezzo.scenes.element.data.WhiteWarmActionColour

class ZWaveColorDelayDurationActionModel(override val data: DelayDurationColourChannelActionData) : TypeActionModel.ZWaveDevice(ActionType.ZWAVE_COLOR_DELAY_DURATION), DataAction {
    override val number: Int
        get() = data.number

    override fun getSceneAction(device: ZWaveSceneDevice): ColorSwitchSceneAction {
        // Positional destructuring reads the second to fifth components and skips the first, so
        // reordering the data class constructor changes what each name holds.
        val (_, colours, colour, duration, delay) = data
        // A null colour falls back to WhiteWarmActionColour(0), so the duration is always
        // converted against some channel colour.
        val actionColour: MezzoChannelColour = (colour?.toMezzoColour() ?: WhiteWarmActionColour(0))

        return ColorSwitchSceneAction(colours.toMezzoColour(), device,
                duration.toMezzoChannelDuration(actionColour), delay.toMezzoDelay())
    }
}
