/*
 * Turns stored scene-controller condition data into a button-press condition for a Z-Wave device.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.BrokenSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.ZWaveSceneControllerCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.ZWaveSceneControllerConditionData

class ZWaveSceneControllerConditionModel(override val data: ZWaveSceneControllerConditionData,
                                         override val operand: Operand) : TypeConditionModel.ZWaveDevice, DataCondition {
    override val type: ConditionType = ConditionType.ZWAVE_SCENE_CONTROLLER

    override val number: Int
        get() = data.number

    override fun getSceneCondition(device: ZWaveSceneDevice): SceneCondition {
        // The channel is passed through unchanged to whichever press condition is built.
        val channel = data.channel
        val value = data.value
        // Only the one-time and two-times press codes map to real conditions; any other value
        // becomes a broken condition that still keeps the operand.
        return when (value) {
            CENTRAL_SCENE_ATTRIBUTE_ONE_TIME_CODE -> ZWaveSceneControllerCondition.ButtonPressedOneTime(operand, device, channel)
            CENTRAL_SCENE_ATTRIBUTE_TWO_TIMES_CODE -> ZWaveSceneControllerCondition.ButtonPressedTwoTimes(operand, device, channel)
            else -> BrokenSceneCondition(operand)
        }
    }
}
