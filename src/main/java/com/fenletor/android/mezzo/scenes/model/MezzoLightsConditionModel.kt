/*
 * Models a Mezzo lights level condition and maps it to and from a number stored in NumberData.
 * Each of the five subclasses keeps a fixed level number in data and builds its matching scene
 * condition from the operand. fromData reverses this by number, and falls back to a broken model
 * for unknown numbers.
 */
package com.fenletor.android.mezzo.scenes.model

import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.ConditionType
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData

sealed class MezzoLightsConditionModel private constructor() :
    TypeConditionModel.TypeImmutableDevice, DataCondition{

    override val type: ConditionType = ConditionType.MEZZO_LIGHTS

    /**
     * As data classes, equality and hashCode depend only on the class and operand, because data is
     * declared in the body, not the constructor.
     */
    data class Off(override val operand: Operand) : MezzoLightsConditionModel() {
        override val data: NumberData = NumberData(OFF_NUMBER)
        override val sceneCondition: SceneCondition
            get() = MezzoLightsSceneCondition.Off(operand)
    }

    data class Low(override val operand: Operand): MezzoLightsConditionModel() {
        override val data: NumberData = NumberData(LOW_NUMBER)
        override val sceneCondition: MezzoLightsSceneCondition.Low
            get() = MezzoLightsSceneCondition.Low(operand)
    }

    data class Medium(override val operand: Operand): MezzoLightsConditionModel() {
        override val data: NumberData = NumberData(MEDIUM_NUMBER)
        override val sceneCondition: MezzoLightsSceneCondition.Medium
            get() = MezzoLightsSceneCondition.Medium(operand)
    }

    data class High(override val operand: Operand): MezzoLightsConditionModel() {
        override val data: NumberData = NumberData(HIGH_NUMBER)
        override val sceneCondition: MezzoLightsSceneCondition.High
            get() = MezzoLightsSceneCondition.High(operand)
    }

    data class Any(override val operand: Operand): MezzoLightsConditionModel() {
        override val data: NumberData = NumberData(ANY_LEVEL_NUMBER)
        override val sceneCondition: MezzoLightsSceneCondition.Any
            get() = MezzoLightsSceneCondition.Any(operand)
    }

    companion object {
        /**
         * Each subclass's data and fromData both use these constants, so a subclass's number maps
         * back to that same subclass; changing a value changes what existing numbers mean.
         */
        private const val OFF_NUMBER = 0
        private const val LOW_NUMBER = 1
        private const val MEDIUM_NUMBER = 2
        private const val HIGH_NUMBER = 3
        private const val ANY_LEVEL_NUMBER = 4

        /**
         * Returns the wider ConditionModel so numbers outside 0 to 4 yield BrokenConditionModel
         * instead of failing. Example: number 2 gives Medium(operand), and number 7 gives
         * BrokenConditionModel(operand).
         */
        fun fromData(data: NumberData, operand: Operand): ConditionModel {
            return with(data){
                when (number){
                    OFF_NUMBER -> Off(operand)
                    LOW_NUMBER -> Low(operand)
                    MEDIUM_NUMBER -> Medium(operand)
                    HIGH_NUMBER -> High(operand)
                    ANY_LEVEL_NUMBER -> Any(operand)
                    else -> BrokenConditionModel(operand)
                }
            }
        }
    }
}
