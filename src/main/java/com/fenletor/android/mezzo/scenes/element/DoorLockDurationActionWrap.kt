/*
 * Wraps a duration action over DoorLockDuration so that it can be parcelled as a
 * DurationActionWrap. Writing stores the whole action with writeParcelable. Reading calls
 * readParcelable with this class's class loader and then casts the result back to
 * DurationAction<DoorLockDuration>.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.scenes.element.action.mezzo.DoorLockDuration

class DoorLockDurationActionWrap(
    override val action: DurationAction<DoorLockDuration>
) : DurationActionWrap {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DoorLockDurationActionWrap> {
            override fun createFromParcel(parcel: Parcel): DoorLockDurationActionWrap {
                // At run time only the DurationAction class is checked here; the DoorLockDuration
                // type argument is erased, so it is assumed, not verified.
                @Suppress("UNCHECKED_CAST")
                val action = parcel.readParcelable<Parcelable>(DoorLockDurationActionWrap::class.java.classLoader) as DurationAction<DoorLockDuration>
                return DoorLockDurationActionWrap(action)
            }

            override fun newArray(size: Int): Array<DoorLockDurationActionWrap?> = arrayOfNulls(size)

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class, letting createFromParcel rebuild the concrete type.
        parcel.writeParcelable(action, flags)
    }
}
