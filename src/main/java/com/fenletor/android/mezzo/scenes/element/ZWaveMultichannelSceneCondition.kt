/*
 * Builds the on/off condition for one endpoint of a multichannel Z-Wave device. On and Off differ
 * only in the state code they pass up, 1 or 0, and in their preview text. The base class combines
 * that code with the device number, the endpoint number and a fixed destination endpoint to make
 * the condition model. Each variant is an immutable parcelable data class whose changeOperandTo
 * returns a copy of the same variant.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneSubDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.ZWaveMultichannelConditionData
import com.fenletor.android.mezzo.scenes.model.ZWaveMultichannelConditionModel
import kotlinx.parcelize.Parcelize

/**
 * A switch endpoint (sub-device) of a multichannel Z-Wave device is on or off. The endpoint goes as
 * the source endpoint, with destination endpoint 1, as ZWaveMultichannelConditionModel reads it.
 */
sealed class ZWaveMultichannelSceneCondition(private val value: Int) : ClickableSceneDeviceCondition, SceneDeviceState {

    /**
     * Narrowed to ZWaveSceneDevice so that device.number is available for the model.
     */
    abstract override val device: ZWaveSceneDevice
    abstract val subDevice: ZWaveSceneSubDevice

    /**
     * A state condition, so it reads with IF, while the scene-controller button presses use WHEN.
     */
    override val prefix: ConditionPrefix
        get() = ConditionPrefix.IF

    /**
     * The field order is device number, state code, endpoint number, destination endpoint; the
     * operand is passed beside the data.
     */
    override val model: ZWaveMultichannelConditionModel
        get() = ZWaveMultichannelConditionModel(
            ZWaveMultichannelConditionData(device.number, value, subDevice.number, DESTINATION_ENDPOINT),
            operand
        )

    /**
     * The option text in the list is the same as the preview.
     */
    override fun getOption(context: Context): String = getPreview(context)

    /**
     * The subject is the device name and the endpoint name joined by one space, followed by the on
     * or off preview.
     */
    override fun getDescription(context: Context): String = context.getString(
        R.string.scene_room_group_condition_description,
        "${device.name} ${subDevice.name}",
        getPreview(context)
    )

    /**
     * 1 is the state code for on, and Off passes 0.
     */
    @Parcelize
    data class On(
        override val operand: Operand,
        override val device: ZWaveSceneDevice,
        override val subDevice: ZWaveSceneSubDevice
    ) : ZWaveMultichannelSceneCondition(1) {
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_on_state)
        // copy keeps the variant, so changing the operand never flips on into off.
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)
    }

    @Parcelize
    data class Off(
        override val operand: Operand,
        override val device: ZWaveSceneDevice,
        override val subDevice: ZWaveSceneSubDevice
    ) : ZWaveMultichannelSceneCondition(0) {
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_off_state)
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)
    }

    /**
     * Private, because the value is only used when the model is built above.
     */
    private companion object {
        const val DESTINATION_ENDPOINT = 1
    }
}
