/*
 * Condition model for an independent switch on a wireless device. It keeps an operand and number
 * data, and with the wireless device supplied it builds an independent-switch scene condition from
 * the operand and that device.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.IndependentSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

class IndependentSwitchConditionModel(
        override val operand: Operand,
        override val data: NumberData
) : TypeConditionModel.WirelessDevice {

    /**
     * Read straight from data, so the number and the stored data can never disagree.
     */
    override val number: Int
        get() = data.number

    override val type: ConditionType
        get() = ConditionType.INDEPENDENT_SWITCH

    override fun getSceneCondition(device: WirelessSceneDevice): IndependentSwitchSceneCondition {
        return IndependentSwitchSceneCondition(operand, device)
    }
}
