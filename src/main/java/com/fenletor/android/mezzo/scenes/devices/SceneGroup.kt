/*
 * Represents a group as a room-or-group scene entity offering On, Off and Any conditions, and
 * carries its name and number through a Parcel in that order.
 */
package com.fenletor.android.mezzo.scenes.devices

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.GroupCondition
import com.fenletor.android.mezzo.scenes.element.SceneDeviceState
import com.fenletor.android.mezzo.scenes.element.condition.Operand

class SceneGroup(override val name: String, override val number: Int) : SceneRoomGroup {
    /**
     * Each call builds new condition objects bound to this group and the caller's operand.
     */
    override fun getConditions(operand: Operand): List<SceneDeviceState> {
        return listOf(
            GroupCondition.On(operand, this),
            GroupCondition.Off(operand, this),
            GroupCondition.Any(operand, this)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Name first, then number; createFromParcel reads in the same order, and the non-null
     * assertion there throws on a null name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneGroup> {
            override fun createFromParcel(parcel: Parcel): SceneGroup {
                return SceneGroup(
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SceneGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}
