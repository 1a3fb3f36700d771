/*
 * Five sealed variants, Any, Off, High, Medium and Low, each describe a light-level scene
 * condition that holds only an Operand. Each variant builds the matching MezzoLightsConditionModel
 * variant from that operand and swaps the operand by returning a copy. Each also turns three
 * string resources into its option, preview and description text through a Context. The IF prefix
 * and MezzoLightsDevice come from the base class and are shared by every variant.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.MezzoLightsDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.MezzoLightsConditionModel
import kotlinx.parcelize.Parcelize

/**
 * Variants differ only in which model type and which string resources they use, so a new level
 * needs a new model variant and its own three strings.
 */
sealed class MezzoLightsSceneCondition : ClickableSceneDeviceCondition, SceneDeviceState {
    override val prefix
        get() = ConditionPrefix.IF

    override val device
        get() = MezzoLightsDevice
    /**
     * Parcelize writes only the constructor property, so operand is the whole parcelled state and
     * the model and texts are rebuilt after unparcelling.
     */
    @Parcelize
    data class Any(override val operand: Operand) : MezzoLightsSceneCondition() {
        /**
         * A new model is built on every read, so it always carries the current operand and is
         * never cached.
         */
        override val model: MezzoLightsConditionModel.Any
            get() = MezzoLightsConditionModel.Any(
                operand
            )

        /**
         * The receiver is left unchanged and the variant is kept: for example,
         * Any(a).changeOperandTo(b) returns Any(b), so callers must keep the returned value.
         */
        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        /**
         * Preview and option use different resources here, while getOption below gives the level
         * text shown as a choice.
         */
        override fun getPreview(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_any)

        override fun getDescription(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_any_description)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_any_level)
    }

    @Parcelize
    data class Off(override val operand: Operand) : MezzoLightsSceneCondition() {
        override val model: MezzoLightsConditionModel.Off
            get() = MezzoLightsConditionModel.Off(
                operand
            )

        /**
         * Like the other variants, this keeps Off and replaces only the operand.
         */
        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_off)

        override fun getPreview(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_off)

        override fun getDescription(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_off_description)
    }

    @Parcelize
    data class High(override val operand: Operand) : MezzoLightsSceneCondition() {
        override val model: MezzoLightsConditionModel.High
            get() = MezzoLightsConditionModel.High(
                operand
            )

        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_high)

        /**
         * Unlike Off and Any, the preview for High, Medium and Low reads a resource outside the
         * new_scene_condition group.
         */
        override fun getPreview(context: Context): String =
            context.getString(R.string.scene_my_mezzo_lights_high)

        override fun getDescription(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_high_description)
    }

    @Parcelize
    data class Medium(override val operand: Operand) : MezzoLightsSceneCondition() {
        override val model: MezzoLightsConditionModel.Medium
            get() = MezzoLightsConditionModel.Medium(
                operand
            )

        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_medium)

        override fun getPreview(context: Context): String =
            context.getString(R.string.scene_my_mezzo_lights_medium)

        override fun getDescription(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_medium_description)
    }

    @Parcelize
    data class Low(override val operand: Operand) : MezzoLightsSceneCondition() {
        /**
         * Built fresh from operand on each access, like the other variants.
         */
        override val model: MezzoLightsConditionModel.Low
            get() = MezzoLightsConditionModel.Low(
                operand
            )

        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        override fun getOption(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_low)

        override fun getPreview(context: Context): String =
            context.getString(R.string.scene_my_mezzo_lights_low)

        override fun getDescription(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_my_mezzo_lights_is_low_description)
    }
}
