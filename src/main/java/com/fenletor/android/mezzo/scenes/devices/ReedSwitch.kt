/*
 * Represents a reed switch as a wireless scene device that can be sent across Android Parcels.
 * writeToParcel writes number, name, room number, group number and icon, and CREATOR reads them
 * back in exactly that order, so the two must change together. The companion also builds the reed
 * switch conditions for a device and holds the open and closed state codes.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.ReedSwitchSceneCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class ReedSwitch(
    override val number: Int,
    override val name: String,
    override val roomNumber: Int,
    override val groupNumber: Int,
    override val icon: Int
) : WirelessSceneDevice {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(number)
        dest.writeString(name)
        dest.writeInt(roomNumber)
        dest.writeInt(groupNumber)
        dest.writeInt(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReedSwitch> {
            override fun createFromParcel(parcel: Parcel): ReedSwitch {
                return ReedSwitch(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ReedSwitch?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns four conditions in a fixed order, IsOpen, IsClosed, WhenOpen and WhenClosed,
         * each sharing the given operand and device.
         */
        fun getConditions(operand: Operand, device: ReedSwitch): List<SceneDeviceState> {
            return listOf(
                ReedSwitchSceneCondition.IsOpen(operand, device),
                ReedSwitchSceneCondition.IsClosed(operand, device),
                ReedSwitchSceneCondition.WhenOpen(operand, device),
                ReedSwitchSceneCondition.WhenClosed(operand, device)
            )
        }

        const val OPEN = 1
        const val CLOSED = 0
    }
}
