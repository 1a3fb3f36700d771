/*
 * Describes a wireless glass-break sensor by number, name, room, group and icon, and carries it
 * through Android parcels. Its companion also turns a sensor plus an operand into a scene
 * condition.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.GlassBreakSceneCondition
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class GlassBreakSensor(override val number: Int, override val name: String, override val roomNumber: Int, override val groupNumber: Int, override val icon: Int) : WirelessSceneDevice {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GlassBreakSensor> {
            // Reads in the same order writeToParcel writes: number, name, room, group, icon. A
            // null name in the parcel throws on the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = GlassBreakSensor(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<GlassBreakSensor>(size)
        }

        /**
         * Builds a new condition on each call from the sensor passed in, since the companion holds
         * no sensor of its own.
         */
        fun getCondition(operand: Operand, device: GlassBreakSensor): GlassBreakSceneCondition = GlassBreakSceneCondition(operand, device)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeString(name)
        dest.writeInt(roomNumber)
        dest.writeInt(groupNumber)
        dest.writeInt(icon)
    }

    override fun describeContents() = 0
}
