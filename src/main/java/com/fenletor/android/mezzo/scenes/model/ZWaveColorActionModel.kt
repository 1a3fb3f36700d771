/*
 * Z-Wave colour action model that holds colour channel data with its number. getSceneAction
 * converts the channels with toMezzoColour and binds them to the ZWaveSceneDevice it is given.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.ColorSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.ColourChannelActionData

class ZWaveColorActionModel(
    override val data: ColourChannelActionData
): TypeActionModel.ZWaveDevice(ActionType.ZWAVE_COLOR), DataAction {

    override val number: Int
        get() = data.number

    override fun getSceneAction(device: ZWaveSceneDevice): ColorSwitchSceneAction {
        return ColorSwitchSceneAction(
            data.colours.toMezzoColour(),
            device
        )
    }

}
