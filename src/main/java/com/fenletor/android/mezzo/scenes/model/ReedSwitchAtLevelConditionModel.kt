/*
 * Maps a stored reed switch level condition for a wireless device to either a closed or an open
 * scene condition.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.ReedSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData

class ReedSwitchAtLevelConditionModel(
    override val operand: Operand,
    override val data: DeviceConditionData
) : TypeConditionModel.WirelessDevice {

    override val type: ConditionType
        get() = ConditionType.REED_SWITCH_AT_LEVEL
    override val number: Int
        get() = data.number

    /**
     * Only the values 0 and 1 are accepted: 0 gives IsClosed and 1 gives IsOpen, while any other
     * value, such as 2, throws IllegalArgumentException instead of producing a broken condition.
     */
    override fun getSceneCondition(device: WirelessSceneDevice): ReedSwitchSceneCondition =
        when(val value = data.value) {
            0 -> ReedSwitchSceneCondition.IsClosed(operand, device)
            1 -> ReedSwitchSceneCondition.IsOpen(operand, device)
            else -> throw IllegalArgumentException("Could not parse $value as ReedSwitchAtLevel")
        }
}
