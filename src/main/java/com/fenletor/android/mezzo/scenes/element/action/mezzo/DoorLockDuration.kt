/*
 * Stores a delay of days, hours, minutes and seconds, plus the lock state to set once it ends.
 * Parcelling writes the four ints and then the DoorLockValue name. Creator reads them back in the
 * same order, so any new field must be added at the same point in both. changeTime keeps the state
 * and replaces the time. The converters yield a general delay that carries the state code, or a
 * plain duration without it.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.data.DoorLockValue

data class DoorLockDuration(
        override val day: Int,
        override val hour: Int,
        override val minute: Int,
        override val second: Int,
        val valueAfter: DoorLockValue
) : MezzoDuration, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoorLockDuration> = Creator()

        /**
         * Each read of this getter makes a new instance with all time fields at zero and the state
         * UNLOCK, which has code 0.
         */
        val empty get() = DoorLockDuration(0, 0, 0, 0, DoorLockValue.UNLOCK)
    }

    class Creator : Parcelable.Creator<DoorLockDuration> {
        /**
         * The four readInt calls run left to right and so match the day, hour, minute and second
         * order used by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): DoorLockDuration {
            return DoorLockDuration(
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    DoorLockValue.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DoorLockDuration?> {
            return arrayOfNulls(size)
        }
    }

    override fun getValueAfterString(context: Context): String {
        return context.getString(this.valueAfter.stringRes)
    }

    /**
     * Only the time fields come from the argument, and valueAfter is carried over unchanged.
     */
    override fun changeTime(time: MezzoDelayDuration): DoorLockDuration {
        return DoorLockDuration(time.day, time.hour, time.minute, time.second, valueAfter)
    }

    /**
     * The state is passed as its code, so LOCK after 0 days, 0 hours, 5 minutes and 0 seconds
     * becomes GeneralDelayDuration(0, 0, 5, 0, 255).
     */
    fun toCoreModel() =
            GeneralDelayDuration(day, hour, minute, second, valueAfter.uniqueCode)

    /**
     * The lock state is left out, so the result holds only the time.
     */
    fun toSimpleDuration() =
            MezzoActionDuration(day, hour, minute, second)

    fun toGeneralDuration() =
            GeneralDelayDuration(day, hour, minute, second, valueAfter.uniqueCode)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day); dest.writeInt(hour); dest.writeInt(minute); dest.writeInt(second)

        // This must come after the four ints, because Creator reads the enum last.
        valueAfter.writeToParcel(dest, flags)
    }
}
