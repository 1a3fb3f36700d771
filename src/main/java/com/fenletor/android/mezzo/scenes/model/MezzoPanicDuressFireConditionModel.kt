/*
 * Models panic, duress and fire conditions as one condition type split into six subclasses, one
 * per alarm kind and state. Each subclass stores a fixed number and value pair as its data and
 * builds its matching scene condition on each read. fromData reverses that mapping, so passing a
 * subclass's data back through fromData with the same operand gives an equal instance.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberValueConditionData

sealed class MezzoPanicDuressFireConditionModel : TypeConditionModel.TypeImmutableDevice, DataCondition {

    /**
     * The number picks the alarm kind (1, 2 or 3) and the value picks its state (0 or 1). PANIC
     * and ALARM both equal 1 without clashing because they are compared against different fields.
     */
    companion object {
        private const val NOT_ALARM: Int = 0
        private const val ALARM: Int = 1
        private const val PANIC: Int = 1
        private const val DURESS: Int = 2
        private const val FIRE: Int = 3

        /**
         * Returns ConditionModel rather than this sealed type because an unknown number, or a
         * value other than 0 or 1, falls back to BrokenConditionModel. For example, number 2 with
         * value 0 gives NotInDuressAlarm, while number 2 with value 5, or number 4, gives a broken
         * model.
         */
        fun fromData(data: NumberValueConditionData, operand: Operand): ConditionModel = when (data.number) {
            PANIC -> when (data.value) {
                NOT_ALARM -> NotInPanicAlarm(operand)
                ALARM -> InPanicAlarm(operand)
                else -> BrokenConditionModel(operand)
            }
            DURESS -> when (data.value) {
                NOT_ALARM -> NotInDuressAlarm(operand)
                ALARM -> InDuressAlarm(operand)
                else -> BrokenConditionModel(operand)
            }
            FIRE -> when (data.value) {
                NOT_ALARM -> NotInFireAlarm(operand)
                ALARM -> InFireAlarm(operand)
                else -> BrokenConditionModel(operand)
            }
            else -> BrokenConditionModel(operand)
        }
    }

    /**
     * All six subclasses share this type, so only the number in their data tells them apart once
     * stored.
     */
    override val type: ConditionType = ConditionType.MEZZO_PANIC_DURESS_FIRE

    /**
     * Data is fixed for each subclass, so only operand differs between instances and decides
     * data-class equality.
     */
    data class InPanicAlarm(override val operand: Operand) : MezzoPanicDuressFireConditionModel() {
        override val data: NumberValueConditionData = NumberValueConditionData(PANIC, ALARM)

        override val sceneCondition: SceneCondition
            get() = MezzoSceneCondition.InPanicAlarm(operand)
    }

    data class InDuressAlarm(override val operand: Operand) : MezzoPanicDuressFireConditionModel() {
        override val data: NumberValueConditionData = NumberValueConditionData(DURESS, ALARM)

        override val sceneCondition: SceneCondition
            get() = MezzoSceneCondition.InDuressAlarm(operand)
    }

    data class InFireAlarm(override val operand: Operand) : MezzoPanicDuressFireConditionModel() {
        override val data: NumberValueConditionData = NumberValueConditionData(FIRE, ALARM)

        override val sceneCondition: SceneCondition
            get() = MezzoSceneCondition.InFireAlarm(operand)
    }

    data class NotInPanicAlarm(override val operand: Operand) : MezzoPanicDuressFireConditionModel() {
        override val data: NumberValueConditionData = NumberValueConditionData(PANIC, NOT_ALARM)

        override val sceneCondition: SceneCondition
            get() = MezzoSceneCondition.NotInPanicAlarm(operand)
    }

    data class NotInDuressAlarm(override val operand: Operand) : MezzoPanicDuressFireConditionModel() {
        override val data: NumberValueConditionData = NumberValueConditionData(DURESS, NOT_ALARM)

        override val sceneCondition: SceneCondition
            get() = MezzoSceneCondition.NotInDuressAlarm(operand)
    }

    data class NotInFireAlarm(override val operand: Operand) : MezzoPanicDuressFireConditionModel() {
        override val data: NumberValueConditionData = NumberValueConditionData(FIRE, NOT_ALARM)

        override val sceneCondition: SceneCondition
            get() = MezzoSceneCondition.NotInFireAlarm(operand)
    }
}
