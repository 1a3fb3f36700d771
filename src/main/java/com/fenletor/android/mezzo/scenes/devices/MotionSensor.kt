/*
 * Describes a wireless motion sensor by number, name, room, group and icon, and writes and
 * rebuilds it through Android parcels.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

class MotionSensor(override val number: Int, override val name: String, override val roomNumber: Int, override val groupNumber: Int, override val icon: Int) : WirelessSceneDevice {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MotionSensor> {
            // Reads in writeToParcel's order: number, name, room, group, icon. A null name in the
            // parcel throws on the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = MotionSensor(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<MotionSensor>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeString(name)
        dest.writeInt(roomNumber)
        dest.writeInt(groupNumber)
        dest.writeInt(icon)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0
}
