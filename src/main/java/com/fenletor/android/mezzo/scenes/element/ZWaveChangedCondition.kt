/*
 * Defines a scene condition on a Z-Wave device in three variants. They differ only in the preview
 * and description strings they fetch and in which ZWaveChangedConditionModel variant they build.
 * Each variant holds an operand and a ZWaveSceneDevice, and all share the WHEN prefix. Building
 * the model keeps only the device number. Each variant is parcelled as the operand's name followed
 * by the device's own parcel data, and its CREATOR reads them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.ZWaveChangedConditionModel

sealed class ZWaveChangedCondition : ClickableSceneDeviceCondition {

    /**
     * Defined once here for all three variants, so none of them override it.
     */
    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * Variant using the when-on strings and the On model; equality and copy come from the data
     * class over operand and device.
     */
    data class On(override val operand: Operand, override val device: ZWaveSceneDevice) : ZWaveChangedCondition() {

        /**
         * Built anew on each read and keeps only the device number, so the device name never
         * reaches the model.
         */
        override val model: ZWaveChangedConditionModel.On
            get() = ZWaveChangedConditionModel.On(operand, device.number)

        override fun getPreview(context: Context): String =
                context.getString(R.string.scene_binary_switch_when_on_preview)

        override fun getDescription(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_binary_switch_when_on_description, device.name)

        /**
         * Returns a new On with the same device and leaves the receiver unchanged.
         */
        override fun changeOperandTo(operand: Operand): On =
                copy(operand = operand)

        override fun describeContents(): Int = 0

        /**
         * Writes the operand by constant name, then lets the device append its own fields to the
         * same Parcel; createFromParcel depends on exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            device.writeToParcel(dest, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<On> = object : Parcelable.Creator<On> {

                override fun newArray(size: Int): Array<On?> = arrayOfNulls(size)

                // Reads in write order: the operand name goes to Operand.valueOf, then the
                // device's CREATOR consumes the device fields from the current position.
                override fun createFromParcel(parcel: Parcel): On = On(
                        operand = Operand.valueOf(parcel.readString()),
                        device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel))
            }
        }
    }

    /**
     * Same fields and parcel format as On; only the when-off strings and the Off model differ.
     */
    data class Off(override val operand: Operand, override val device: ZWaveSceneDevice) : ZWaveChangedCondition() {

        override val model: ZWaveChangedConditionModel.Off
            get() = ZWaveChangedConditionModel.Off(operand, device.number)

        override fun getPreview(context: Context): String =
                context.getString(R.string.scene_binary_switch_when_off_preview)

        override fun getDescription(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_binary_switch_when_off_description, device.name)

        override fun changeOperandTo(operand: Operand): Off =
                copy(operand = operand)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            device.writeToParcel(dest, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Off> = object : Parcelable.Creator<Off> {

                override fun newArray(size: Int): Array<Off?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Off = Off(
                        operand = Operand.valueOf(parcel.readString()),
                        device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
                )
            }
        }
    }

    /**
     * Inside ZWaveChangedCondition this name means this nested class, so Any in these members is
     * not kotlin.Any.
     */
    data class Any(override val operand: Operand, override val device: ZWaveSceneDevice) : ZWaveChangedCondition() {

        override val model: ZWaveChangedConditionModel.Any
            get() = ZWaveChangedConditionModel.Any(operand, device.number)

        override fun getPreview(context: Context): String =
                context.getString(R.string.scene_binary_switch_any_changes_preview)

        override fun getDescription(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_binary_switch_any_changes_description, device.name)

        override fun changeOperandTo(operand: Operand): Any =
                copy(operand = operand)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            device.writeToParcel(dest, flags)
        }

        companion object {

            /**
             * Typed with the nested Any, so newArray returns an array of this condition, not of
             * arbitrary objects.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Any> = object : Parcelable.Creator<Any> {

                override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)

                override fun createFromParcel(parcel: Parcel): Any = Any(
                        operand = Operand.valueOf(parcel.readString()),
                        device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
                )
            }
        }
    }
}
