/*
 * Defines a scene condition that ties a Z-Wave device to an RGB colour, with the IF prefix rather
 * than WHEN. The model pairs the operand with a ZWaveChannelConditionData made of the device
 * number and the colour after toCoreColor. The preview and description show the colour through
 * toHexString. Parcelling writes the operand name, the device and the colour in that order, and
 * CREATOR reads them back in the same order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.RgbActionColour
import com.fenletor.android.mezzo.scenes.element.data.ZWaveChannelConditionData
import com.fenletor.android.mezzo.scenes.model.ZWaveColorConditionModel

data class ZWaveColorSceneCondition(override val operand: Operand, override val device: ZWaveSceneDevice, val color: RgbActionColour) : ClickableSceneDeviceCondition {

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.IF

    /**
     * Rebuilt on each read; it keeps the device number and the converted colour, not the device
     * object.
     */
    override val model: ZWaveColorConditionModel
        get() = ZWaveColorConditionModel(operand, ZWaveChannelConditionData(device.number, color.toCoreColor()))

    override fun getPreview(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_zwave_color_preview, color.toHexString())

    override fun getDescription(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_zwave_color_description, device.name, color.toHexString())

    /**
     * Declared to return SceneCondition rather than this class, although the copy keeps the same
     * device and colour.
     */
    override fun changeOperandTo(operand: Operand): SceneCondition =
            copy(operand = operand)

    override fun describeContents(): Int = 0

    /**
     * The colour follows the device's fields, so the colour is read from the right position only
     * if the device reads back exactly what it wrote.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        device.writeToParcel(dest, flags)
        color.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ZWaveColorSceneCondition> = object : Parcelable.Creator<ZWaveColorSceneCondition> {

            override fun createFromParcel(parcel: Parcel): ZWaveColorSceneCondition = ZWaveColorSceneCondition(
                    operand = Operand.valueOf(parcel.readString()),
                    device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                    color = RgbActionColour.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ZWaveColorSceneCondition?> = arrayOfNulls(size)
        }
    }
}
