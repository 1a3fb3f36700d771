/*
 * Models a scene condition on a Z-Wave multilevel sensor reading. The stored sensor data feeds
 * both the core model, through its conversion keyed by the device number, and the user-facing
 * texts. Preview and description share the same sensor name, comparison text, value and unit
 * abbreviation. Only the description also names the device.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.getSensorName
import com.fenletor.android.mezzo.model.devices.zw.multilevelsensor.getAbbreviation
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.MezzoMultilevelData
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.MultilevelConditionModel

import java.util.Locale

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultilevelSceneCondition(override val operand: Operand, override val device: ZWaveSceneDevice, val data: MezzoMultilevelData): ClickableSceneDeviceCondition{
    override val prefix: ConditionPrefix get() = ConditionPrefix.WHEN

    /**
     * Rebuilt on every read, so a copy made with a new operand yields a matching model.
     */
    override val model: MultilevelConditionModel get() = MultilevelConditionModel(operand, data.toCoreFormat(device.number))

    override fun getPreview(context: Context): String =
        context.getString(
            R.string.new_scene_condition_scene_multilevel_preview_replaceable,
            getSensorName(data.type).lowercase(Locale.ROOT),
            context.getString(data.operand.stringRes),
            data.value,
            getAbbreviation(data.scale.scale)
        )

    override fun getDescription(context: Context): String =
        context.getString(
            R.string.new_scene_condition_scene_multilevel_description_replaceable,
            device.name,
            getSensorName(data.type),
            context.getString(data.operand.stringRes),
            data.value,
            getAbbreviation(data.scale.scale)
        )

    override fun changeOperandTo(operand: Operand): MultilevelSceneCondition =
        copy(operand = operand)
}
