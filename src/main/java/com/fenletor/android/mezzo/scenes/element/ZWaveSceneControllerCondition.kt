/*
 * Builds the condition that a given button of a Z-Wave scene controller is pressed once or twice.
 * The two variants differ only in the press-kind code they pass up and in the preview string they
 * format with the channel. The base class packs the device number, that code and the channel into
 * the condition model and pairs it with the operand. Each variant is an immutable parcelable data
 * class whose changeOperandTo returns a copy of the same variant.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.ZWaveSceneControllerConditionData
import com.fenletor.android.mezzo.scenes.model.CENTRAL_SCENE_ATTRIBUTE_ONE_TIME_CODE
import com.fenletor.android.mezzo.scenes.model.CENTRAL_SCENE_ATTRIBUTE_TWO_TIMES_CODE
import com.fenletor.android.mezzo.scenes.model.ZWaveSceneControllerConditionModel
import kotlinx.parcelize.Parcelize

/**
 * A button (channel) of a Z-Wave scene controller is pressed once or twice. The press kind is sent
 * as value 0 (once) or 3 (twice), as ZWaveSceneControllerConditionModel reads it back.
 */
sealed class ZWaveSceneControllerCondition(private val value: Int) : ClickableSceneDeviceCondition, SceneDeviceState {

    abstract override val device: ZWaveSceneDevice
    /**
     * The button number, which is sent as the third data field and also shown in the preview.
     */
    abstract val channel: Int

    /**
     * A button press is an event, so it reads with WHEN; the multichannel state condition uses IF.
     */
    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * The field order is device number, press-kind code, channel.
     */
    override val model: ZWaveSceneControllerConditionModel
        get() = ZWaveSceneControllerConditionModel(ZWaveSceneControllerConditionData(device.number, value, channel), operand)

    override fun getOption(context: Context): String = getPreview(context)

    /**
     * The subject is the device name only; the button number appears through the preview.
     */
    override fun getDescription(context: Context): String =
        context.getString(R.string.scene_room_group_condition_description, device.name, getPreview(context))

    /**
     * Passes the one-press code from the model package, so the value matches what the model side
     * expects.
     */
    @Parcelize
    data class ButtonPressedOneTime(
        override val operand: Operand,
        override val device: ZWaveSceneDevice,
        override val channel: Int
    ) : ZWaveSceneControllerCondition(CENTRAL_SCENE_ATTRIBUTE_ONE_TIME_CODE) {
        // The channel is formatted into the text, for example button 2 pressed once.
        override fun getPreview(context: Context): String =
            context.getString(R.string.scene_controller_button_pressed_once, channel)

        // copy keeps the press kind, so changing the operand never turns one press into two.
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)
    }

    @Parcelize
    data class ButtonPressedTwoTimes(
        override val operand: Operand,
        override val device: ZWaveSceneDevice,
        override val channel: Int
    ) : ZWaveSceneControllerCondition(CENTRAL_SCENE_ATTRIBUTE_TWO_TIMES_CODE) {
        override fun getPreview(context: Context): String =
            context.getString(R.string.scene_controller_button_pressed_twice, channel)

        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)
    }
}
