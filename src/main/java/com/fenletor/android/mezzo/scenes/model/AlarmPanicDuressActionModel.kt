/*
 * Sealed base for panic and duress action models that share the ALARM_PANIC_DURESS type and carry
 * NumberValueData, with a factory that maps data back to a model.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.action.ActionType
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData

sealed class AlarmPanicDuressActionModel(
    override val data: NumberValueData
) : TypeActionModel.ImmutableDevice(ActionType.ALARM_PANIC_DURESS), DataAction {
    companion object {
        const val PANIC_VALUE = 2
        const val DURESS_VALUE = 3
        fun fromData(data: NumberValueData): ActionModel {
            // The second component of data selects the model: 2 gives PanicActionModel, 3 gives
            // DuressActionModel, and any other value gives BrokenActionModel.
            return when(data.component2()) {
                PANIC_VALUE -> PanicActionModel
                DURESS_VALUE -> DuressActionModel
                else -> BrokenActionModel
            }
        }
    }
}
