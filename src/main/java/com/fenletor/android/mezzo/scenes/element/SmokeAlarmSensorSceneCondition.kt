/*
 * Models a wireless smoke alarm sensor's two scene conditions, triggered and not triggered, as a
 * sealed interface with one data class per state. Both states share the WHEN prefix. They build
 * their condition model from the interface default, which packs the device number with a state
 * value of 1 or 0 under TWR_DEVICE_TYPE. Each state supplies its own localized description,
 * preview and option text. Each swaps its operand through copy and writes itself to a Parcel as
 * the operand name followed by the device.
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

sealed interface SmokeAlarmSensorSceneCondition : ClickableSceneDeviceCondition, SceneDeviceState {

    override val device: WirelessSceneDevice
    val value: Int

    override val prefix: ConditionPrefix get() = ConditionPrefix.WHEN

    /**
     * The model is computed on each read, so it reflects the current operand and device. For
     * IsTriggered on a device whose number is 5, the data carries 5 and value 1.
     */
    override val model: DeviceConditionModel get() =
            DeviceConditionModel(operand, DeviceConditionData(DeviceConditionModel.TWR_DEVICE_TYPE, device.number, value))

    data class IsTriggered(
            override val operand: Operand,
            override val device: WirelessSceneDevice
    ) : SmokeAlarmSensorSceneCondition, Parcelable {

        // copy keeps the device and replaces only the operand, returning a new instance instead of
        // changing this one.
        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

        override fun getDescription(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_is_triggered_description, this.device.name)

        override fun getPreview(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_is_triggered_preview)

        override fun getOption(context: Context): String =
                context.getString(R.string.scene_condition_is_triggered_option)

        override val value: Int get() = 1

        override fun describeContents(): Int = 0

        // The field order here must match createFromParcel: the operand's enum name first, then
        // the device.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operand.name)
            parcel.writeParcelable(device, flags)
        }

        companion object CREATOR : Parcelable.Creator<IsTriggered> {
            /**
             * Fields are read in write order. A null string or device fails on !!, and a name that
             * is not an Operand makes valueOf throw. IsTriggered's class loader is used to load
             * the device's class.
             */
            override fun createFromParcel(parcel: Parcel): IsTriggered {
                return IsTriggered(
                        Operand.valueOf(parcel.readString()!!),
                        parcel.readParcelable(IsTriggered::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<IsTriggered?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class IsNotTriggered(
            override val operand: Operand,
            override val device: WirelessSceneDevice
    ) : SmokeAlarmSensorSceneCondition, Parcelable {

        override fun changeOperandTo(operand: Operand): SceneCondition = copy(operand = operand)

        override fun getDescription(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_is_not_triggered_description, this.device.name)

        override fun getPreview(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_is_not_triggered_preview)

        override fun getOption(context: Context): String =
                context.getString(R.string.scene_condition_is_not_triggered_option)

        override val value: Int get() = 0

        override fun describeContents(): Int = 0

        /**
         * These bytes are identical to those IsTriggered writes, so the state that comes back
         * depends only on which Creator reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operand.name)
            parcel.writeParcelable(device, flags)
        }

        companion object CREATOR : Parcelable.Creator<IsNotTriggered> {
            override fun createFromParcel(parcel: Parcel): IsNotTriggered {
                return IsNotTriggered(
                        Operand.valueOf(parcel.readString()!!),
                        parcel.readParcelable(IsNotTriggered::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<IsNotTriggered?> {
                return arrayOfNulls(size)
            }
        }
    }
}
