/*
 * Each of the three room condition kinds carries an operand and a room. Its model sends only the
 * room's number, with the operand, to the hub model. changeOperandTo returns a copy of the same
 * kind. Every kind shares one description that combines the room's name with its own preview text.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.SceneRoom
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import com.fenletor.android.mezzo.scenes.model.RoomConditionModel
import kotlinx.parcelize.Parcelize

/**
 * The devices of a room are on, are off, or any of them changes state.
 */
sealed class RoomCondition : RoomGroupCondition() {

    /**
     * Narrows the inherited roomGroup, so these kinds can be built only with a room, not a group.
     */
    abstract override val roomGroup: SceneRoom

    /**
     * Fills the shared description template with the room's name and the preview of the concrete
     * kind.
     */
    override fun getDescription(context: Context): String =
        context.getString(R.string.scene_room_group_condition_description, roomGroup.name, getPreview(context))

    @Parcelize
    data class On(override val operand: Operand, override val roomGroup: SceneRoom) : RoomCondition() {
        // Only the room's number goes to the model; the room's name is used for text alone.
        override val model: ConditionModel get() = RoomConditionModel.On(operand, roomGroup.number)
        override fun getOption(context: Context): String = context.getString(R.string.new_scene_condition_is_on_state)
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_on_state)
        // Returns a copy that keeps the room and the kind while changing only the operand.
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)
    }

    @Parcelize
    data class Off(override val operand: Operand, override val roomGroup: SceneRoom) : RoomCondition() {
        override val model: ConditionModel get() = RoomConditionModel.Off(operand, roomGroup.number)
        override fun getOption(context: Context): String = context.getString(R.string.new_scene_condition_is_off_state)
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_off_state)
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)
    }

    @Parcelize
    data class Any(override val operand: Operand, override val roomGroup: SceneRoom) : RoomCondition() {
        override val model: ConditionModel get() = RoomConditionModel.Any(operand, roomGroup.number)
        override fun getOption(context: Context): String = context.getString(R.string.new_scene_condition_any_changes_state)
        /**
         * Any shows the same string as option and as preview, whereas On and Off use separate
         * strings for each.
         */
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_any_changes_state)
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)
    }
}
