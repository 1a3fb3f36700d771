/*
 * Builds the model for reed switch conditions and marks them with the IF prefix.
 */
package com.fenletor.android.mezzo.scenes.element

import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.model.ReedSwitchAtLevelConditionModel

interface ReedSwitchIs : ReedSwitchSceneCondition {

    /**
     * The first data field is always 1, and value comes from the implementing state, for example 1
     * from Open.
     */
    override val model: ReedSwitchAtLevelConditionModel
        get() = ReedSwitchAtLevelConditionModel(
            operand,
            DeviceConditionData(
                1,
                device.number,
                value
            )
        )

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.IF
}
