/*
 * Singleton scene device that offers four light levels and a colour state as actions, plus five
 * operand-bound conditions. Parceling writes one int, and reading discards it before returning
 * this same object.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.model.DeviceIcon
import com.fenletor.android.mezzo.scenes.element.ColourDeviceState
import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneAction
import com.fenletor.android.mezzo.scenes.element.MezzoLightsSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand

object MezzoLightsDevice : ConditionDevice, ActionDevice, VirtualDevice {

    /**
     * Each action is built with a null argument, and a new list of five is made on every read.
     */
    override val actions: List<SceneDeviceState>
        get() = listOf(MezzoLightsSceneAction.Off(null),
                MezzoLightsSceneAction.OnLow(null),
                MezzoLightsSceneAction.OnMedium(null),
                MezzoLightsSceneAction.OnHigh(null),
                ColourDeviceState(null))

    override val nameRes: Int
        get() = R.string.new_scene_condition_scene_mezzo_light_device_name

    override val icon: Int
        get() = DeviceIcon.MEZZO_LIGHT.icon

    /**
     * Returns five new conditions per call, all given the caller's operand, in the order off, low,
     * medium, high, any.
     */
    override fun getConditions(operand: Operand): List<SceneDeviceState> {
        return listOf(MezzoLightsSceneCondition.Off(operand),
                MezzoLightsSceneCondition.Low(operand),
                MezzoLightsSceneCondition.Medium(operand),
                MezzoLightsSceneCondition.High(operand),
                MezzoLightsSceneCondition.Any(operand))
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MezzoLightsDevice> {
        // Reading exactly one int matches the single int writeToParcel writes, which keeps the
        // parcel aligned.
        override fun createFromParcel(parcel: Parcel) = MezzoLightsDevice.apply { parcel.readInt() }

        override fun newArray(size: Int) = arrayOfNulls<MezzoLightsDevice>(size)
    }

}
