/*
 * Condition model for an auxiliary button on a wireless device. It carries an operand and number
 * data, reports the AUX_BUTTON type, and builds an AuxButtonSceneCondition once it is given the
 * device.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.AuxButtonSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

class AuxButtonConditionModel(
    override val operand: Operand,
    override val data: NumberData):
    TypeConditionModel.WirelessDevice {
    override val type: ConditionType
        get() = ConditionType.AUX_BUTTON
    /**
     * Read from data on each access rather than stored separately, so it always matches
     * data.number.
     */
    override val number: Int
        get() = data.number

    override fun getSceneCondition(device: WirelessSceneDevice): AuxButtonSceneCondition = AuxButtonSceneCondition(operand, device)
}
