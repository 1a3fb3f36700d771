/*
 * Models the two states a reed switch condition can take, Open and Closed, as a sealed family that
 * shares one model builder and the WHEN prefix. Each subclass fixes the numeric value placed in
 * the model, 1 for Open and 0 for Closed, and its own text resources. getConditions builds both
 * states at once from a shared Constructor holder, so callers can offer the pair for one device
 * and operand. Each state parcels as the operand name followed by the device's own fields.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.ZWaveSceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.BasicSensorConditionData
import com.fenletor.android.mezzo.scenes.model.BasicSensorConditionModel

sealed interface BasicReedSwitchSceneCondition : ClickableSceneDeviceCondition, SceneDeviceState {

    val value: Int
    override val device: ZWaveSceneDevice

    /**
     * Shared by both subclasses, since value is the only difference in the model data: Open yields
     * data (device.number, 1) and Closed yields (device.number, 0).
     */
    override val model: BasicSensorConditionModel
        get() = BasicSensorConditionModel(
                operand,
                BasicSensorConditionData(device.number, value)
        )

    data class Open(
            override val operand: Operand,
            override val device: ZWaveSceneDevice
    ) : BasicReedSwitchSceneCondition {

        // Secondary constructor taking the Constructor holder, letting getConditions pass one
        // object to both states.
        constructor(constructor: Constructor): this(constructor.operand, constructor.device)

        override val value = 1

        override fun getOption(context: Context): String =
                context.getString(R.string.new_scene_condition_when_open_device_state)

        override fun getPreview(context: Context): String =
                context.getString(R.string.new_scene_condition_open_state)

        override fun getDescription(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_open_description, device.name)

        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            // Writes the device inline rather than through writeParcelable, so no class name is
            // stored and createFromParcel must read it back with ZWaveSceneDevice.CREATOR
            // directly.
            device.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Open> {
            /**
             * Must read in the same order as writeToParcel: operand name first, then the device
             * fields.
             */
            override fun createFromParcel(parcel: Parcel): Open = Open(
                    Operand.valueOf(parcel.readString()!!),
                    ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Open?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class Closed(override val operand: Operand, override val device: ZWaveSceneDevice) : BasicReedSwitchSceneCondition {

        constructor(constructor: Constructor) : this(constructor.operand, constructor.device)

        override val value = 0

        override fun getOption(context: Context): String =
                context.getString(R.string.new_scene_condition_when_closed_device_state)

        override fun getPreview(context: Context): String =
                context.getString(R.string.new_scene_condition_closed_state)

        override fun getDescription(context: Context): String =
                context.getString(R.string.new_scene_condition_scene_closed_description, device.name)

        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            device.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<Closed> {
            override fun createFromParcel(parcel: Parcel): Closed = Closed(
                    Operand.valueOf(parcel.readString()!!),
                    ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Closed?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {

        fun getConditions(
                operand: Operand,
                device: ZWaveSceneDevice
        ): Array<SceneDeviceState> {
            // One holder feeds both states, so the returned pair always shares the same operand
            // and device; Open comes first, Closed second.
            val constructor = Constructor(operand, device)
            return arrayOf(Open(constructor), Closed(constructor))
        }
    }

    class Constructor(val operand: Operand, val device: ZWaveSceneDevice)

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN
}
