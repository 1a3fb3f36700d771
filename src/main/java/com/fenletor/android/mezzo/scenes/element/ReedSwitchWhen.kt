/*
 * Adds the "when" variant to reed switch conditions. It fixes the prefix to WHEN and ties the
 * three text getters to ReedSwitchSceneCondition's versions. It also builds the condition model
 * from the operand, the device's number and the value resource.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel

sealed interface ReedSwitchWhen : ReedSwitchSceneCondition {
    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * Explicitly chooses the ReedSwitchSceneCondition version of the description, so it is
     * formatted with the device name.
     */
    override fun getDescription(context: Context): String {
        return super<ReedSwitchSceneCondition>.getDescription(context)
    }

    override fun getPreview(context: Context): String {
        return super<ReedSwitchSceneCondition>.getPreview(context)
    }

    override fun getOption(context: Context): String {
        return super<ReedSwitchSceneCondition>.getOption(context)
    }

    /**
     * Built anew on each access. The type is always TWR_DEVICE_TYPE, and the number comes from the
     * device.
     */
    override val model: DeviceConditionModel
        get() = DeviceConditionModel(
            operand,
            DeviceConditionData(
                type = DeviceConditionModel.TWR_DEVICE_TYPE,
                number = device.number,
                value = value
            )
        )
}
