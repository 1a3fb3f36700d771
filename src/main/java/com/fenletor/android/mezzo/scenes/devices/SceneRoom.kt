/*
 * Mirrors SceneGroup for a room: it offers RoomCondition On, Off and Any conditions and writes
 * name then number to a Parcel.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.RoomCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class SceneRoom(override val name: String, override val number: Int) : SceneRoomGroup {
    /**
     * Fresh RoomCondition instances are created on every call, all sharing this room and the given
     * operand.
     */
    override fun getConditions(operand: Operand): List<SceneDeviceState> {
        return listOf(
            RoomCondition.On(operand, this),
            RoomCondition.Off(operand, this),
            RoomCondition.Any(operand, this)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel, which reads the name with a non-null assertion
     * and then the number.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneRoom> {
            override fun createFromParcel(parcel: Parcel): SceneRoom {
                return SceneRoom(
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SceneRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
