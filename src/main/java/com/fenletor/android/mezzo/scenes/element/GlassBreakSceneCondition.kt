/*
 * Scene condition on one wireless device, with a WHEN prefix, that maps to DeviceConditionModel
 * data built from the TWR device type, the device number and a fixed value of 1. Preview text is a
 * fixed string resource, while the description names the device. The operand is parcelled as its
 * enum name and the device as a nested Parcelable, and CREATOR reads them back in that order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel

data class GlassBreakSceneCondition(
        override val operand: Operand,
        override val device: WirelessSceneDevice
) : NonClickableSceneDeviceCondition, Parcelable {

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * Rebuilt on each access; SENSOR_TRIGGERED (1) is passed as the last DeviceConditionData
     * argument, so the stored data varies only with the device number.
     */
    override val model: DeviceConditionModel get()
        = DeviceConditionModel(operand, DeviceConditionData(DeviceConditionModel.TWR_DEVICE_TYPE, device.number, SENSOR_TRIGGERED))

    override fun getPreview(context: Context): String
        = context.getString(R.string.scene_condition_title_broken)

    override fun getDescription(context: Context): String
        = context.getString(R.string.new_scene_condition_scene_is_broken_description, device.name)

    /**
     * The copy shares the same device object with the original.
     */
    override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

    override fun describeContents(): Int = 0

    companion object {
        private const val SENSOR_TRIGGERED = 1
        @JvmField val CREATOR: Parcelable.Creator<GlassBreakSceneCondition> = object : Parcelable.Creator<GlassBreakSceneCondition> {
            override fun createFromParcel(parcel: Parcel): GlassBreakSceneCondition {
                val operand:Operand = Operand.valueOf(parcel.readString()!!)
                // The class's loader lets readParcelable find the device class; the cast throws if
                // the parcel held null or another Parcelable type.
                val device: WirelessSceneDevice = parcel.readParcelable<Parcelable>(GlassBreakSceneCondition::class.java.classLoader) as WirelessSceneDevice
                return GlassBreakSceneCondition(operand,device)
            }

            override fun newArray(size: Int): Array<GlassBreakSceneCondition?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        // writeParcelable also records the device's class name, which readParcelable uses to pick
        // its creator.
        dest.writeParcelable(device,flags)
    }
}
