/*
 * Z-Wave colour condition model that keeps the operand and channel data until a ZWaveSceneDevice
 * is given. getSceneCondition then builds a ZWaveColorSceneCondition with the channels converted
 * by toMezzoRgbColor.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.ZWaveColorSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.ZWaveChannelConditionData

class ZWaveColorConditionModel(
    override val operand: Operand,
    override val data: ZWaveChannelConditionData
) : TypeConditionModel.ZWaveDevice, NumberedCondition {

    override val type: ConditionType = ConditionType.ZWAVE_COLOR

    /**
     * Taken from data, so it always matches the stored channel data's number.
     */
    override val number: Int
        get() = data.number


    override fun getSceneCondition(device: ZWaveSceneDevice): ZWaveColorSceneCondition {
        return ZWaveColorSceneCondition(
            operand,
            device,
            data.channels.toMezzoRgbColor()
        )
    }
}
