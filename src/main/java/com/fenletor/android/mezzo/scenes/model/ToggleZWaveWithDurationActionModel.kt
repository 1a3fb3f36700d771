/*
 * Z-Wave toggle action that also carries a duration. Its number is read from the data, and the
 * scene action is built for a device the caller supplies.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.SceneAction
import com.fenletor.android.mezzo.scenes.element.ZWaveToggleSceneAction
import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberDurationActionData

class ToggleZWaveWithDurationActionModel(
    override val data: NumberDurationActionData
) : TypeActionModel.ZWaveDevice(
    ActionType.TOGGLE_ZWAVE_WITH_DURATION
), DataAction{
    override val number: Int
        get() = data.number

    override fun getSceneAction(device: ZWaveSceneDevice): SceneAction {
        // The stored duration is converted with toToggleDelay and handed to ZWaveToggleSceneAction
        // along with the device.
        return ZWaveToggleSceneAction(device, data.duration.toToggleDelay())
    }
}
