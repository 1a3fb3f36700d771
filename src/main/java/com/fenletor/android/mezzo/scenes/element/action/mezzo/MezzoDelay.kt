/*
 * Holds the wait before an action as day, hour, minute and second. It is parcelled by hand as four
 * ints in a fixed order. It converts to a bare ActionDelayDuration with toCoreDelay, or to a
 * GeneralDelayDuration that also carries a device value with toGeneralDelay.
 */
package com.fenletor.android.mezzo.scenes.element.action.mezzo

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.action.ActionDelayDuration
import com.fenletor.android.mezzo.scenes.element.action.GeneralDelayDuration

/**
 * The wait before an action runs.
 */
data class MezzoDelay(
    override val day: Int,
    override val hour: Int,
    override val minute: Int,
    override val second: Int
) : MezzoDelayDuration {

    /**
     * All four fields come from time; a delay has no other data to keep.
     */
    override fun changeTime(time: MezzoDelayDuration) = MezzoDelay(time.day, time.hour, time.minute, time.second)

    /**
     * The plain time, without a value; toGeneralDelay adds one.
     */
    fun toCoreDelay(): ActionDelayDuration = ActionDelayDuration(day, hour, minute, second)

    /**
     * The delay with the device value that the action sets once it has passed.
     */
    fun toGeneralDelay(value: Int): GeneralDelayDuration = GeneralDelayDuration(day, hour, minute, second, value)

    companion object {
        // A getter, so each read returns a new all-zero delay.
        val empty: MezzoDelay
            get() = MezzoDelay(0, 0, 0, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<MezzoDelay> = object : Parcelable.Creator<MezzoDelay> {
            // Reads four ints in the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): MezzoDelay =
                MezzoDelay(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<MezzoDelay?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * The order must match createFromParcel: day, hour, minute, second.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
    }
}
