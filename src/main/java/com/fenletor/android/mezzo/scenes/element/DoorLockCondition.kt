/*
 * Models a scene condition that tests whether a Z-Wave door lock is locked or unlocked, with one
 * sealed subclass for each state. Each subclass gives its own localized preview and description
 * text and builds its DeviceConditionModel by passing its DoorLockValue to the shared createModel.
 * Changing the operand returns a copy instead of mutating the object. Parcelling writes the
 * operand's enum name and then the device, and each CREATOR reads them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.action.data.DoorLockValue
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.DeviceConditionData
import com.fenletor.android.mezzo.scenes.model.DeviceConditionModel

/**
 * Both states share the IF prefix and show their preview text as their option, so the subclasses
 * differ only in lock value and strings.
 */
sealed class DoorLockCondition : ClickableSceneDeviceCondition, SceneDeviceState {

    abstract override val device: ZWaveSceneDevice

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.IF

    override fun getOption(context: Context): String {
        return getPreview(context)
    }

    /**
     * Packs the operand with a payload made of the Z-Wave device type, this device's number and
     * the value's unique code, so Locked and Unlocked differ only in the code they pass.
     */
    fun createModel(value: DoorLockValue): DeviceConditionModel {
        return DeviceConditionModel(operand, DeviceConditionData(DeviceConditionModel.ZWAVE_DEVICE_TYPE, device.number, value.uniqueCode))
    }

    data class Locked(
        override val operand: Operand,
        override val device: ZWaveSceneDevice
    ) : DoorLockCondition() {

        /**
         * A getter rebuilds the model on each read, so it always reflects the current operand and
         * device.
         */
        override val model: DeviceConditionModel
            get() = createModel(DoorLockValue.LOCK)

        override fun getPreview(context: Context): String {
            return context.getString(R.string.scene_door_lock_locked_preview)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_door_lock_locked_description, device.name)
        }

        /**
         * The data class copy keeps the device and state, so a Locked condition stays Locked with
         * only the operand swapped.
         */
        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Locked> {
                override fun createFromParcel(parcel: Parcel): Locked {
                    // Reads must follow writeToParcel's order. A null string fails at !!, and
                    // valueOf throws if the stored name matches no Operand constant.
                    return Locked(
                        operand = Operand.valueOf(parcel.readString()!!),
                        device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Locked?> = arrayOfNulls(size)

            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the operand's name rather than its ordinal, so the reader recovers it with
            // valueOf.
            parcel.writeString(operand.name)
            device.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0
    }

    data class Unlocked(
        override val operand: Operand,
        override val device: ZWaveSceneDevice
    ) : DoorLockCondition() {

        /**
         * Same construction as Locked, but it passes UNLOCK, so the stored code is the one for the
         * unlocked state.
         */
        override val model: DeviceConditionModel
            get() = createModel(DoorLockValue.UNLOCK)

        override fun getPreview(context: Context) = context.getString(R.string.scene_door_lock_unlocked_preview)

        override fun getDescription(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_door_lock_unlocked_description, device.name)
        }

        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Unlocked> {
                override fun createFromParcel(parcel: Parcel): Unlocked {
                    // Same field order as Locked's reader: operand name first, then the device
                    // read by ZWaveSceneDevice's CREATOR.
                    return Unlocked(
                        operand = Operand.valueOf(parcel.readString()!!),
                        device = ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Unlocked?> = arrayOfNulls(size)

            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(operand.name)
            device.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0
    }
}
