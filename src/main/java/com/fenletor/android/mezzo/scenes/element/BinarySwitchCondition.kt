/*
 * Models a scene condition that tests whether a Z-Wave binary switch is on or off, with On and Off
 * as the only variants of the sealed class. Each variant holds an operand and a device, takes its
 * preview and description from string resources, and builds its DeviceConditionModel through the
 * shared createModel by passing its own BinarySwitchValue. Both variants write the operand name
 * and then the device to a Parcel, and their CREATOR reads them back in that order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.action.data.BinarySwitchValue
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel

sealed class BinarySwitchCondition: ClickableSceneDeviceCondition {
    abstract override val device: ZWaveSceneDevice

    /**
     * Every binary switch condition uses the IF prefix, whatever its variant or operand.
     */
    override val prefix: ConditionPrefix get() =
        ConditionPrefix.IF

    /**
     * The operand is passed through unchanged, and the data pairs the Z-Wave device type with the
     * device number and the uniqueCode of the switch value, so the models of On and Off differ
     * only in that value.
     */
    fun createModel(value: BinarySwitchValue): DeviceConditionModel {
        return DeviceConditionModel(
            operand = operand,
            data = DeviceConditionData(
                type = DeviceConditionModel.ZWAVE_DEVICE_TYPE,
                number = device.number,
                value = value.uniqueCode
            )
        )
    }

    data class On(
        override val operand: Operand,
        override val device: ZWaveSceneDevice
    ): BinarySwitchCondition() {
        /**
         * Rebuilt on each read, so it follows the current operand and device.
         */
        override val model: DeviceConditionModel
            get() = createModel(BinarySwitchValue.ON)
        override fun getPreview(context: Context): String {
            return context.getString(R.string.scene_binary_switch_is_on_preview)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_binary_switch_is_on_description,
                device.name)
        }

        /**
         * copy keeps the variant, so changing the operand never turns On into Off.
         */
        override fun changeOperandTo(operand: Operand): On {
            return copy(operand = operand)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The variant itself is not written; whether On or Off comes back depends only on
            // which CREATOR reads the parcel.
            parcel.writeString(operand.name)
            device.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
           return 0
        }
        companion object CREATOR : Parcelable.Creator<On> {
            override fun createFromParcel(parcel: Parcel): On {
                // Reads mirror writeToParcel: the operand name, then the device. A null string
                // throws through !!, and a name that matches no Operand constant makes valueOf
                // throw IllegalArgumentException.
                val operand = Operand.valueOf(parcel.readString()!!)
                val device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
                return On(operand, device)
            }
            override fun newArray(size: Int): Array<On?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Off(
        override val operand: Operand,
        override val device: ZWaveSceneDevice
    ): BinarySwitchCondition() {
        override val model: DeviceConditionModel
            get() = createModel(BinarySwitchValue.OFF)
        override fun getPreview(context: Context): String {
            return context.getString(R.string.scene_binary_switch_is_off_preview)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_binary_switch_is_off_description,
                device.name)
        }

        override fun changeOperandTo(operand: Operand): Off {
            return copy(operand = operand)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This is the same layout as On, so only the CREATOR that reads the parcel tells the
            // two apart.
            parcel.writeString(operand.name)
            device.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }
        companion object CREATOR : Parcelable.Creator<Off> {
            override fun createFromParcel(parcel: Parcel): Off {
                val operand = Operand.valueOf(parcel.readString()!!)
                val device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
                return Off(operand, device)
            }
            override fun newArray(size: Int): Array<Off?> {
                return arrayOfNulls(size)
            }
        }
    }
}
