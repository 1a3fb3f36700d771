/*
 * Models a motion-detector scene condition for a wireless device. The model getter builds a
 * device-condition model tagged with the wireless device type and the device number. The two text
 * methods build a fixed preview and a description that names the device. Changing the operand
 * returns a copy with everything else kept.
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

@Parcelize
data class MotionDetectorSceneCondition(override val operand: Operand, override val device: WirelessSceneDevice): NonClickableSceneDeviceCondition{
    companion object {
        /**
         * Sent as the condition value in every model. The condition has no user-chosen value, so
         * every instance sends this same constant.
         */
        private const val PIR_TRIGGERED = 1
    }

    override val prefix: ConditionPrefix get() = ConditionPrefix.WHEN

    override val model: DeviceConditionModel get() =
        DeviceConditionModel(operand, DeviceConditionData(DeviceConditionModel.TWR_DEVICE_TYPE, device.number, PIR_TRIGGERED))

    override fun getPreview(context: Context): String = context.getString(R.string.scene_is_motion_detected)

    override fun getDescription(context: Context): String = context.getString(R.string.new_scene_condition_scene_triggered_description, device.name)

    override fun changeOperandTo(operand: Operand): SceneCondition =
        copy(operand = operand)
}
