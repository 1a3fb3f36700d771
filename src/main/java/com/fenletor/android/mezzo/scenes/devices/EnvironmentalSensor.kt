/*
 * Describes a wireless scene device holding a number, name, room number, group number and icon,
 * and offering two conditions, triggered and not triggered. Parceling writes the five fields in
 * declaration order and the creator reads them back in that same order.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.EnvironmentalSensorSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class EnvironmentalSensor(override val number: Int,
                          override val name: String,
                          override val roomNumber: Int,
                          override val groupNumber: Int,
                          override val icon: Int) : WirelessSceneDevice {

    companion object {

        const val IS_NOT_TRIGGERED = 0

        const val IS_TRIGGERED = 1

        /**
         * Builds both conditions for the given operand and device, IsTriggered first, so callers
         * always get a two-item list.
         */
        fun getConditions(operand: Operand, device: EnvironmentalSensor): List<SceneDeviceState> {
            return listOf(
                    EnvironmentalSensorSceneCondition.IsTriggered(operand, device),
                    EnvironmentalSensorSceneCondition.IsNotTriggered(operand, device))
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EnvironmentalSensor> {
            override fun createFromParcel(parcel: Parcel): EnvironmentalSensor? {
                // Argument order must mirror writeToParcel; the name read with !! throws if the
                // parcel held a null string.
                return EnvironmentalSensor(parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<EnvironmentalSensor?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(number)
            writeString(name)
            writeInt(roomNumber)
            writeInt(groupNumber)
            writeInt(icon)
        }
    }

}
