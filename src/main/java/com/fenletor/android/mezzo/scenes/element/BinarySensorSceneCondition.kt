/*
 * Models a WHEN-prefixed scene condition tied to one binary sensor type on a Z-Wave scene device.
 * Its model holds the device number, the sensor's uniqueCode and a fixed value. The preview and
 * description are built from localized string resources. Parceling writes the operand name, then
 * the device through its own writeToParcel, then the sensor enum name, and CREATOR must read them
 * back in that order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.BinarySensorType
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.getFullNameRes
import com.fenletor.android.mezzo.model.devices.zw.binarysensor.getSensorName
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.BinarySensorConditionData
import com.fenletor.android.mezzo.scenes.model.BinarySensorConditionModel
import java.util.Locale

data class BinarySensorSceneCondition(
    override val operand: Operand,
    override val device: ZWaveSceneDevice,
    val sensor: BinarySensorType
) : ClickableSceneDeviceCondition {
    override val prefix: ConditionPrefix get() = ConditionPrefix.WHEN
    /**
     * The third argument is the constant 0xFF for every instance, whatever the operand or sensor.
     */
    override val model: BinarySensorConditionModel
        get() = BinarySensorConditionModel(operand,
            BinarySensorConditionData(
                device.number,
                sensor.uniqueCode, 0xFF))

    /**
     * Lowercasing with Locale.ROOT keeps the result independent of the device's default locale,
     * for example Turkish dotted and dotless i rules.
     */
    override fun getPreview(context: Context): String
        = context.getString(R.string.new_scene_condition_scene_detected, context.getString(sensor.getFullNameRes()).lowercase(Locale.ROOT))
    /**
     * Unlike the time conditions, the description does not reuse the preview. It combines the
     * device name with the sensor's name.
     */
    override fun getDescription(context: Context): String =
        context.getString(R.string.new_scene_condition_scene_binary_sensor_description,
            device.name,
            sensor.getSensorName())

    /**
     * The override narrows the return type to this class, so callers keep the concrete type
     * without a cast.
     */
    override fun changeOperandTo(operand: Operand): BinarySensorSceneCondition =
        copy(operand = operand)


    override fun describeContents(): Int = 0
    /**
     * The sensor is stored by enum name, so renaming a BinarySensorType constant breaks reading
     * parcels written under the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        device.writeToParcel(dest, flags)
        dest.writeString(sensor.name)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BinarySensorSceneCondition> = object: Parcelable.Creator<BinarySensorSceneCondition> {
            // The device is read through ZWaveSceneDevice.CREATOR between the two strings,
            // matching the write order. A null or unknown enum name throws.
            override fun createFromParcel(parcel: Parcel) =
                BinarySensorSceneCondition(
                    Operand.valueOf(parcel.readString()!!),
                    ZWaveSceneDevice.CREATOR.createFromParcel(parcel),
                    BinarySensorType.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<BinarySensorSceneCondition?> = arrayOfNulls(size)
        }
    }
}
