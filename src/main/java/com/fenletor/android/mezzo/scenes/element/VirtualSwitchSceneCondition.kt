/*
 * Models a scene condition that checks whether a numbered virtual switch is on or off. On and Off
 * fix the value to 1 and 0, and the shared model getter packs the operand, switch number and that
 * value into a VirtualSwitchConditionModel. getStates builds both variants for the same operand
 * and switch so they can be offered as choices. Option, preview and description texts come from
 * Android string resources, and descriptions insert the switch number.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberValueData
import com.fenletor.android.mezzo.scenes.model.VirtualSwitchConditionModel

import kotlinx.parcelize.Parcelize

interface VirtualSwitchSceneCondition : ClickableStatefulSceneCondition, SceneDeviceState {

    val number: Int
    val value: Int

    /**
     * Built again on each access, so On(op, 3) yields NumberValueData(3, 1) and Off(op, 3) yields
     * NumberValueData(3, 0).
     */
    override val model: VirtualSwitchConditionModel
        get() = VirtualSwitchConditionModel(operand, NumberValueData(number, value))
    /**
     * Both variants share the IF prefix.
     */
    override val prefix: ConditionPrefix
        get() = ConditionPrefix.IF


    @Parcelize
    data class On(override val operand: Operand, override val number: Int) : VirtualSwitchSceneCondition {

        override val value: Int
            get() = 1

        override fun getOption(context: Context): String = context.getString(R.string.new_scene_condition_is_on_state)
        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_condition_on_state)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.scene_virtual_switch_description_on_replaceable, number)
        }

        /**
         * The data class copy keeps number and the On variant, so only the operand changes.
         */
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

    }

    @Parcelize
    data class Off(override val operand: Operand, override val number: Int) : VirtualSwitchSceneCondition {

        override val value: Int
            get() = 0

        override fun getOption(context: Context): String = context.getString(R.string.new_scene_condition_is_off_state)

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_condition_off_state)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.scene_virtual_switch_description_off_replaceable, number)
        }

        /**
         * Same as On: the result stays an Off for the same switch.
         */
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

    }

    companion object {
        /**
         * Always returns On first, then Off, both sharing the given operand and switch number.
         */
        fun getStates(operand: Operand, number: Int): Array<SceneDeviceState> = arrayOf(On(operand, number), Off(operand, number))
    }
}
