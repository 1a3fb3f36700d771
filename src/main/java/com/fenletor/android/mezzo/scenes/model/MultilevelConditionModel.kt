/*
 * Describes a multilevel condition for a Z-Wave device, holding an operand and MultilevelData.
 * Unlike the alarm models, it needs the device, passed in when the scene condition is built, to
 * produce that condition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.MultilevelSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.MultilevelData

data class MultilevelConditionModel(
    override val operand: Operand,
    override val data: MultilevelData,
) : TypeConditionModel.ZWaveDevice, NumberedCondition {

    override val type: ConditionType
        get() = ConditionType.MULTILEVEL

    override val number get() = data.number

    /**
     * Converts data with toMezzoFormat on each call and pairs the result with the given device and
     * the operand.
     */
    override fun getSceneCondition(device: ZWaveSceneDevice) = MultilevelSceneCondition(
        operand, device, data.toMezzoFormat(),
    )
}
