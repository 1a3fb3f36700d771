/*
 * Models a scene condition that a wireless environmental sensor is or is not triggered, as two
 * parcelable variants. Each variant fixes a value of 1 or 0. The shared model getter packs that
 * value with the condition's operand, the TWR device type constant and the device number into a
 * DeviceConditionModel. The variants differ only in that value and in which string resources they
 * format. changeOperandTo returns a copy with only the operand replaced.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so IsTriggered and IsNotTriggered below are the only conditions of this kind.
 */
sealed interface EnvironmentalSensorSceneCondition :
    ClickableSceneDeviceCondition,
    SceneDeviceState {
    val value: Int // 0 - not triggered, 1 - triggered
    override val device: WirelessSceneDevice

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * Rebuilt on every read: for example, IsTriggered on device number 5 yields data
     * (TWR_DEVICE_TYPE, 5, 1) paired with the condition's operand.
     */
    override val model: DeviceConditionModel
        get() = DeviceConditionModel(
            operand,
            DeviceConditionData(
                DeviceConditionModel.TWR_DEVICE_TYPE,
                device.number,
                value
            )
        )

    @Parcelize
    data class IsTriggered(
        override val operand: Operand,
        override val device: WirelessSceneDevice
    ) : EnvironmentalSensorSceneCondition {

        override val value: Int
            get() = 1

        override fun describeContents(): Int {
            return 0
        }

        // Inserts the sensor's name into the format string, while the preview and option strings
        // take no arguments.
        override fun getDescription(context: Context): String {
            return context.getString(
                R.string.new_scene_condition_scene_is_triggered_description,
                device.name
            )
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_is_triggered_preview)
        }

        override fun getOption(context: Context): String {
            return context.getString(R.string.scene_condition_is_triggered_option)
        }

        // Keeps the same device and variant, so changing the operand never flips the triggered
        // state.
        override fun changeOperandTo(operand: Operand): SceneCondition {
            return copy(operand = operand)
        }
    }

    @Parcelize
    data class IsNotTriggered(
        override val operand: Operand,
        override val device: WirelessSceneDevice
    ) : EnvironmentalSensorSceneCondition {

        /**
         * This 0 is what the shared model getter sends for this variant, against 1 for
         * IsTriggered.
         */
        override val value: Int
            get() = 0

        override fun describeContents(): Int {
            return 0
        }

        override fun getDescription(context: Context): String {
            return context.getString(
                R.string.new_scene_condition_scene_is_not_triggered_description,
                device.name
            )
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_is_not_triggered_preview)
        }

        override fun getOption(context: Context): String {
            return context.getString(R.string.scene_condition_is_not_triggered_option)
        }

        override fun changeOperandTo(operand: Operand): SceneCondition {
            return copy(operand = operand)
        }
    }
}
