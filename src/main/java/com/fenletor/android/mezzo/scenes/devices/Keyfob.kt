/*
 * Describes a wireless keyfob by number, name, room, group and icon, carries it through Android
 * parcels, and builds the scene conditions a keyfob offers.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.AuxButtonSceneCondition
import com.fenletor.android.mezzo.scenes.element.IndependentSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class Keyfob(override val number: Int, override val name: String, override val roomNumber: Int, override val groupNumber: Int, override val icon: Int) : WirelessSceneDevice {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Keyfob> {
            // Field order must match writeToParcel: number, name, room, group, icon. A null name
            // in the parcel throws on the non-null assertion.
            override fun createFromParcel(parcel: Parcel) = Keyfob(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Keyfob>(size)
        }

        /**
         * Returns two new conditions, the aux-button one first and then the independent-switch
         * one, both built from the same operand and keyfob.
         */
        fun getConditions(operand: Operand, device: Keyfob): List<SceneDeviceState> = listOf(
                AuxButtonSceneCondition(operand, device),
                IndependentSwitchSceneCondition(operand, device))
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
