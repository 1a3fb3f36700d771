/*
 * Describes a WHEN scene condition tied to one wireless device and an operand. Its model is built
 * from the operand and the device number, and its option, preview and description text come from
 * string resources. It round-trips through a Parcel as the operand's enum name followed by the
 * device.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.WirelessSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.NumberData
import com.fenletor.android.mezzo.scenes.model.AuxButtonConditionModel

data class AuxButtonSceneCondition(
        override val operand: Operand,
        override val device: WirelessSceneDevice
) : ClickableSceneDeviceCondition, SceneDeviceState {

    override val prefix = ConditionPrefix.WHEN

    /**
     * Rebuilt on each access, so it always reflects the current operand and device; only the
     * device number goes into the data.
     */
    override val model: AuxButtonConditionModel
        get() = AuxButtonConditionModel(operand, NumberData(device.number))

    override fun getOption(context: Context) =
            context.getString(R.string.scene_custom_key_option)

    override fun getPreview(context: Context) =
            context.getString(R.string.scene_custom_key_preview)

    override fun getDescription(context: Context) =
            context.getString(R.string.new_scene_condition_scene_custom_key_description, device.name)

    /**
     * Returns a new instance with the same device; this object stays unchanged.
     */
    override fun changeOperandTo(operand: Operand): SceneCondition {
        return copy(operand = operand)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        dest.writeParcelable(device, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AuxButtonSceneCondition> = object :
                Parcelable.Creator<AuxButtonSceneCondition> {
            // Reads fields in the order writeToParcel wrote them. A missing operand name or device
            // throws on the non-null assertion, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): AuxButtonSceneCondition {
                return AuxButtonSceneCondition(
                        Operand.valueOf(parcel.readString()!!),
                        parcel.readParcelable<WirelessSceneDevice>(AuxButtonSceneCondition::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<AuxButtonSceneCondition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
