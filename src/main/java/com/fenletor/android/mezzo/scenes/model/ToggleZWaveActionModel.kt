/*
 * Z-Wave toggle action model. Its number comes from NumberData, and building the scene action
 * needs a ZWaveSceneDevice from the caller, so the model alone cannot produce it.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.ZWaveToggleSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberData

class ToggleZWaveActionModel(
    override val data: NumberData
) : TypeActionModel.ZWaveDevice(
    ActionType.TOGGLE_ZWAVE
), DataAction{
    override val number: Int
        get() = data.number

    override fun getSceneAction(device: ZWaveSceneDevice): SceneAction {
        // No delay argument is passed here, unlike the duration variant.
        return ZWaveToggleSceneAction(device)
    }
}
