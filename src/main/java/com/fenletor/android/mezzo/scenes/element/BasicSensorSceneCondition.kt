/*
 * Describes a WHEN scene condition on a single Z-Wave device that has one fixed state, marked
 * non-clickable unlike the reed switch pair. Its model always sends the device number with value
 * 1. The companion restores it from a Parcel and wraps a fresh instance with a SceneBuilder in a
 * DeviceConditionDelegate.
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
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.screens.create.condition.DeviceConditionDelegate

data class BasicSensorSceneCondition(
        override val operand: Operand,
        override val device: ZWaveSceneDevice
) : NonClickableSceneDeviceCondition {

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * The value is fixed at 1 regardless of the operand; only the device number varies between
     * instances.
     */
    override val model: BasicSensorConditionModel
        get() = BasicSensorConditionModel(
                operand,
                BasicSensorConditionData(device.number, 1)
        )

    override fun getPreview(context: Context): String =
            context.getString(R.string.new_scene_condition_scene_general_purpose_sensor_detected)

    override fun getDescription(context: Context) =
            context.getString(R.string.new_scene_condition_scene_general_purpose_sensor_description, device.name)

    override fun changeOperandTo(operand: Operand) = copy(operand = operand)

    override fun describeContents() = 0

    /**
     * Device fields are written inline after the operand name, so createFromParcel reads them back
     * with ZWaveSceneDevice.CREATOR in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operand.name)
        device.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BasicSensorSceneCondition> = object :
                Parcelable.Creator<BasicSensorSceneCondition> {
            override fun createFromParcel(parcel: Parcel): BasicSensorSceneCondition = BasicSensorSceneCondition(
                Operand.valueOf(parcel.readString()!!),
                ZWaveSceneDevice.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<BasicSensorSceneCondition?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a new condition from the operand and device on each call and hands it, with the
         * given builder, to the delegate; nothing is cached.
         */
        fun getDeviceDelegate(
                operand: Operand,
                device: ZWaveSceneDevice,
                sceneBuilder: SceneBuilder
        ): DeviceConditionDelegate =
                DeviceConditionDelegate(
                    BasicSensorSceneCondition(operand, device),
                    sceneBuilder
                )

    }
}
