/*
 * Four-int duration that can travel in Bundles as a Parcelable, written and read by hand.
 */
package com.fenletor.android.mezzo.mvp.view.dialogFragment.duration

import android.os.Parcel
import android.os.Parcelable

data class TimeBundle(
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as day, hour, minute, second, and createFromParcel reads them by
     * position, so both orders must match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(day)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
    }

    /**
     * Android looks up a static field named CREATOR, and naming the companion CREATOR exposes one.
     */
    companion object CREATOR : Parcelable.Creator<TimeBundle> {
        override fun createFromParcel(parcel: Parcel): TimeBundle {
            return TimeBundle(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TimeBundle?> {
            return arrayOfNulls(size)
        }
    }
}
