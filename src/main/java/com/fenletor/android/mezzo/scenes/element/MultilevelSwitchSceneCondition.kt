/*
 * Models an IF condition on a Z-Wave multilevel switch level. The model carries the raw value
 * together with the Z-Wave device type and the device number. The preview and the description show
 * that value to the user.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultilevelSwitchSceneCondition(override val operand: Operand, override val device: ZWaveSceneDevice, val value: Int): ClickableSceneDeviceCondition{
    override val prefix: ConditionPrefix get() = ConditionPrefix.IF

    override val model: DeviceConditionModel get() =
            DeviceConditionModel(operand, DeviceConditionData(DeviceConditionModel.ZWAVE_DEVICE_TYPE, device.number, value))

    override fun getPreview(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_multilevel_switch_preview, if (value == 99) 100 else value)

    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_multilevel_switch_description,
            device.name,
            if (value == 99) 100 else value
        )

    /**
     * Returns the concrete type, so callers keep the level without a cast.
     */
    override fun changeOperandTo(operand: Operand): MultilevelSwitchSceneCondition =
        copy(operand = operand)
}
