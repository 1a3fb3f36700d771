/*
 * Scene condition tied to one wireless device and an operand, with the operand fixed for each
 * instance. Its model pairs the operand with the device number wrapped as NumberData. Its option,
 * preview and description texts come from string resources, and only the description includes the
 * device's name. Changing the operand yields a new instance, so existing instances never change.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.model.IndependentSwitchConditionModel

import kotlinx.parcelize.Parcelize

/**
 * Skeleton for the panic key scene condition.
 */
@Parcelize
data class IndependentSwitchSceneCondition(
        override val operand: Operand,
        override val device: WirelessSceneDevice
) : ClickableSceneDeviceCondition, SceneDeviceState {

    /**
     * Creates model for the scene condition
     */
    override val model: IndependentSwitchConditionModel get() {
        // Built fresh on every read, so the model always uses the current operand and device
        // number.
        return IndependentSwitchConditionModel(
                operand,
                NumberData(device.number)
        )
    }

    override fun getOption(context: Context): String {
        return context.getString(R.string.scene_panic_key_option)
    }

    override fun getPreview(context: Context): String {
        return context.getString(R.string.scene_panic_key_preview)
    }

    override fun getDescription(context: Context): String {
        return context.getString(
                R.string.new_scene_condition_scene_panic_key_description,
                device.name
        )
    }

    /**
     * Constant for every instance, whatever the operand or device.
     */
    override val prefix: ConditionPrefix get() {
        return ConditionPrefix.WHEN
    }

    /**
     * Data-class copy keeps the same device and swaps only the operand, leaving this instance
     * unchanged.
     */
    override fun changeOperandTo(operand: Operand): SceneCondition {
        return copy(operand = operand)
    }
}
